// Up navigation of the resource list's toolbar: closes an open search first, otherwise goes back.
package app.beacon.ui

import android.view.View
import androidx.appcompat.widget.SearchView
import app.beacon.select.ActionClickListener

/**
 * The shared click listener's kind 1: with the search field collapsed the click goes to the
 * activity's back handling, otherwise it only collapses the search field.
 */
class UpNavigationBackPressListener(
    searchView: SearchView,
    fragment: ResourceListFragment
) : View.OnClickListener by ActionClickListener(1, searchView, fragment)
