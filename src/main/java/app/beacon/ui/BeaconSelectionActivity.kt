// The resource list's name for the beacon selection screen, the activity in gui.beacon_selection.
package app.beacon.ui

typealias BeaconSelectionActivity = de.mimetro.active.gui.beacon_selection.ResourceListActivity
