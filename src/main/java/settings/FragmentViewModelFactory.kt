// Name the settings menu uses for its factory when the view model lives in the fragment's own store.
package settings

typealias FragmentViewModelFactory = OwnerViewModelFactory
