// Names the map filter screen builds its view model factories under.
package app.map.filter

/** Used when the view model lives in an owner's store (the activity). */
typealias OwnerViewModelFactory = ConfiguringViewModelFactory

/** Used when the view model lives in the filter fragment's own store. */
typealias FragmentViewModelFactory = ConfiguringViewModelFactory2
