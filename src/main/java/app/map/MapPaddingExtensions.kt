// The map padding call FabStyleUpdater makes: the height above the fab becomes the map's bottom padding.
package app.map

/** Sets only the bottom padding; the other sides keep theirs. */
fun BeaconMapFragment.updateMapPadding(height: Int) = updateMapPadding(bottomPadding = height)
