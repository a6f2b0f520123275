// Name WelcomeTourDoneFragment logs through; the calls go to Timber's planted trees.
package app.logging

typealias Logger2 = timber.log.Timber
