// Name WelcomeTourDoneFragment builds its fragment-scoped UserViewModel factory under.
package app.viewmodel

typealias LocalUserViewModelFactory = SecondUserViewModelFactory
