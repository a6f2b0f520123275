/*
 * Hosts the map, beacon list and settings tabs of a bottom navigation bar in one fragment
 * container. onCreate inflates the layout by hand and builds the binding. It queues view model
 * setup to run once the activity is started, and on a fresh start it selects the map tab. showTab
 * creates or reveals a tab fragment under its tag, hides the other fragments rather than removing
 * them, and makes the shown one the primary navigation fragment. onBackPressed uses that primary
 * fragment and the "map" tag to choose between default handling, switching to the map, or
 * finishing.
 */
package de.mimetro.active.gui.main

import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.i_2
import androidx.viewbinding.ViewBindings
import app.beacons.BeaconListFragment
import app.gui.base.AbstractActivity
import app.map.BeaconMapFragment
import base.BaseFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.mimetro.active.R
import settings.SettingsContainerFragment
import app.main.viewmodel.MainViewModel
import app.main.viewmodel.SetUpViewModelAction
import app.main.viewmodel.ViewModelFactoryWrapper

class MainActivity : AbstractActivity() {

    /**
     * Created on first access, which happens in onCreate, through the activity's
     * ViewModelProvider, so the same instance survives configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactoryWrapper(this.viewModelFactory) {}).get(
            MainViewModel::class.java
        )
    }

    /**
     * Assigned in onCreate before any listener reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: i_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the main layout and bind its required bottom navigation and content container
        val rootView = layoutInflater.inflate(2131492917, null, false)
        // Both child views must exist in the inflated layout; a missing one makes onCreate fail
        // with a NullPointerException naming that resource.
        val bottomNavigation = ViewBindings.findChildViewById<BottomNavigationView>(rootView, 2131296383)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131296383)
            )
        val container = ViewBindings.findChildViewById<FrameLayout>(rootView, 2131296543)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131296543)
            )
        // The layout's root must be a ConstraintLayout or this cast throws.
        val root = rootView as ConstraintLayout
        binding = i_2(root, bottomNavigation, container, 6)
        setContentView(root)

        // The first setup action is queued only when GPS and location services are on at creation;
        // launchWhenStarted holds both actions until the activity is at least started.
        if (viewModel.locationUseCase.isGpsAndLocationServiceEnabled) {
            lifecycleScope.launchWhenStarted(SetUpViewModelAction(this, null))
        }

        lifecycleScope.launchWhenStarted(SetUpViewModelCoroutine(this, null))

        // After recreation the fragment manager restores the tab fragments itself, so only a fresh
        // start picks the default tab.
        val loadDefaultFragment = savedInstanceState == null

        (binding.v as BottomNavigationView).setOnNavigationItemSelectedListener { menuItem ->
            if (menuItem.itemId == (binding.v as BottomNavigationView).selectedItemId) {

                val fragment = getVisibleFragment()
                // Go back to root fragment
                if (fragment?.tag != menuItem.title) {
                    // Popping with a null name and the inclusive flag clears every back stack
                    // entry, leaving the tab's root fragment.
                    supportFragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
                return@setOnNavigationItemSelectedListener false

            } else {
                // The item's tab is shown, the other tabs are hidden; an item without a tab stays
                // unselected.
                return@setOnNavigationItemSelectedListener showTab(menuItem)
            }
        }

        // Load Default Page
        if (loadDefaultFragment) {
            (binding.v as BottomNavigationView).selectedItemId = R.id.menu_item_map
            showTab((binding.v as BottomNavigationView).menu.findItem(R.id.menu_item_map))
        }

        // Reselecting the current item does nothing
        (binding.v as BottomNavigationView).setOnNavigationItemReselectedListener { }
    }

    /**
     * Returns true for every item, also after passing non-home items to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The action bar's Up/Home button is ignored
            android.R.id.home -> {}
            else -> super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onBackPressed() {

        // True only when a primary navigation fragment exists and reports no child back stack;
        // that fragment must be a BaseFragment or the cast throws.
        val hasChildFragment = if (supportFragmentManager.primaryNavigationFragment != null) {
            !(supportFragmentManager.primaryNavigationFragment as BaseFragment).hasChildBackStack()
        } else {
            false
        }

        if (!hasChildFragment) {
            // Default back handling lets the primary navigation fragment pop its own child back
            // stack first.
            super.onBackPressed()
            return
        }

        // From a non-map tab, Back selects the map item instead of leaving; on the map with an
        // empty back stack the activity finishes, otherwise the top entry is popped.
        val fragment = getVisibleFragment()
        // Open map at first
        if (fragment?.tag != "map") {
            (binding.v as BottomNavigationView).selectedItemId = R.id.menu_item_map
        } else if (supportFragmentManager.backStackEntryCount < 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Shows the tab of [menuItem], added once under its tag ("map" for the map, else the item's
     * title) and hidden while another tab shows; it becomes the primary navigation fragment.
     */
    private fun showTab(menuItem: MenuItem): Boolean {
        // For example, an item titled X gets the tag "X", so each non-map item needs a distinct
        // title for its tag to stay unique.
        val tag = if (menuItem.itemId == R.id.menu_item_map) "map" else menuItem.title.toString()
        // A fragment already under the tag is reused; an unknown item id returns false before any
        // transaction starts.
        val tab = supportFragmentManager.findFragmentByTag(tag) ?: when (menuItem.itemId) {
            R.id.menu_item_map -> BeaconMapFragment()
            R.id.menu_item_beacons -> BeaconListFragment()
            R.id.menu_item_settings -> SettingsContainerFragment()
            else -> return false
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Hiding instead of removing keeps each tab's fragment and its state alive while another
        // tab shows.
        supportFragmentManager.fragments.filter { it !== tab }.forEach { transaction.hide(it) }
        if (tab.isAdded) transaction.show(tab) else transaction.add(R.id.fragmentContainer, tab, tag)
        // onBackPressed reads this primary navigation fragment to decide how Back behaves.
        transaction.setPrimaryNavigationFragment(tab).commit()
        return true
    }

    /**
     * Returns the first visible fragment in the manager's list, or null when none is visible;
     * since inactive tabs are hidden, this is normally the shown tab.
     */
    fun getVisibleFragment(): Fragment? {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment.isVisible) {
                return fragment
            }
        }

        return null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object
}
