// The page-state callbacks under the name the beacon list pages cast their parent fragment to.
package de.mimetro.active.gui.main

typealias BeaconCallbacks = app.main.viewmodel.PageStateListener
