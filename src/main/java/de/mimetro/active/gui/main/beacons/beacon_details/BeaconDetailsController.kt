// The beacon details page under the name ClickHandler (kind 2, its title tap) casts it to.
package de.mimetro.active.gui.main.beacons.beacon_details

typealias BeaconDetailsController = BeaconDetailsFragment
