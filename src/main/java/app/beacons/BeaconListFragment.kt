/*
 * Shows the beacon list screen and opens a BeaconDetailsFragment for the chosen beacon. On tablets
 * the details sit in a side pane, and on phones they are stacked over the list. onCreateView binds
 * the required views by hand, and onViewCreated wires up the toolbar menu, search, back handling
 * and the add button. After that, the PageStateListener callbacks (showLoading, showItems, select,
 * refresh, clear) set the toolbar and pane state using isSelecting and hasSelection from the view
 * model. showBeaconDetails sets both lastBeaconId and the view model's selection, and
 * clearSelection resets both.
 */
package app.beacons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBindings
import app.beacon3.Beacon2
import app.beacon3.Result
import app.gui.base.AbstractFragment
import app.listeners.PrimaryActionClickListener
import app.listeners.SecondaryActionClickListener
import app.main.viewmodel.PageStateListener
import app.ui.clicks.ClickHandler2
import app.ui3.invisible
import com.google.android.gms.internal.firebase_auth_api.o1_2
import com.google.android.gms.internal.firebase_auth_api.re_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.mimetro.active.R
import de.mimetro.active.gui.main.beacons.beacon_details.BeaconDetailsFragment

class BeaconListFragment :
    AbstractFragment(),
    PageStateListener {
    /**
     * Id of the beacon whose details were last opened; on tablets it lets showBeaconDetails skip
     * replacing a pane that already shows that beacon.
     */
    private var lastBeaconId: String = ""

    /**
     * Assigned only in onCreateView, so every method that reads it must run after the view has
     * been created.
     */
    private lateinit var binding: re_2

    /**
     * Built on first access, so the view model factory is requested only once the fragment
     * actually uses the view model.
     */
    private val beaconViewModel: BeaconMapViewModel by lazy {
        val ownerProducer: () -> ViewModelStoreOwner? = { null }
        val owner = ownerProducer()
        if (owner != null) {
            ViewModelProvider(
                owner.viewModelStore,
                OwnerViewModelFactory(getViewModelFactory()) {}
            ).get(BeaconMapViewModel::class.java)
        } else {
            ViewModelProvider(
                this,
                ScopedViewModelFactory(getViewModelFactory()) {}
            ).get(BeaconMapViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binds the views by hand: each required view is checked in turn, and the first one
        // missing aborts view creation with an exception naming its resource.
        val view = inflater.inflate(R.layout.fragment_beacon_list, container, false)
        // id of the first required view that is missing, reported below
        var missingId = R.id.coupleNewBeacon
        val button = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.coupleNewBeacon)
        if (button != null) {
            val details_container = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.details_container)
            // details_container and guideline1 are looked up but never checked, so either may be
            // null. For example, if the button is found but beacon_details_container is not, the
            // exception names beacon_details_container.
            missingId = R.id.beacon_details_container
            val beacon_details_container = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.beacon_details_container)
            if (beacon_details_container != null) {
                val guideline1 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline1)
                missingId = R.id.toolbarLayout
                val u = ViewBindings.findChildViewById<View>(view, R.id.toolbarLayout)
                if (u != null) {
                    binding = re_2(
                            view as ConstraintLayout,
                            button,
                            details_container,
                            beacon_details_container,
                            guideline1,
                            o1_2.a(u)
                    )
                    return view
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The menu must be inflated onto this toolbar before the findItem lookups below, because
        // searchItem.actionView is dereferenced without a null check.
        val u = (binding.y as o1_2).u as Toolbar
        u.title = getString(R.string.title_beacon)
        u.inflateMenu(R.menu.menu_toolbar)

        val searchItem = u.menu.findItem(R.id.action_search_button)
        val searchView = searchItem.actionView as SearchView

        u.setNavigationOnClickListener(ClickHandler2(2, searchView))

        searchItem.setOnActionExpandListener(BeaconAdapter(this))

        searchView.setOnQueryTextListener(BeaconClickListener(this))

        val filterItem = u.menu.findItem(R.id.action_search)
        filterItem.setOnMenuItemClickListener(MenuItemClickListener(this, 0))

        // Back clears the details when any are stacked, otherwise it passes on; tying the callback
        // to the view lifecycle removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (childFragmentManager.backStackEntryCount > 0) {
                clear()
            } else {
                // The callback disables itself before re-dispatching, so the dispatcher skips it
                // instead of calling it again. It is then re-enabled so it still handles later
                // back presses.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }

        (binding.u as FloatingActionButton).setOnClickListener(PrimaryActionClickListener(1, this))
    }

    override fun showLoading() {
        // Tablets keep search available while loading; phones hide the action_search item instead.
        if (isTablet()) {
            setSearchVisible(true)
        } else {
            hideSearchMenuItem()
        }
    }

    fun getViewModel() = beaconViewModel

    fun hideSearchMenuItem() {
        val searchItem = ((binding.y as o1_2).u as Toolbar).menu.findItem(R.id.action_search)
        searchItem?.setVisible(false)
    }

    /**
     * Shows the add button only for a Success result. On tablets, a non-empty list opens its first
     * beacon unless a selection is in progress or already made, and an empty list hides the
     * details pane.
     */
    override fun showItems(event: Result<out List<Beacon2>>) {
        (binding.u as FloatingActionButton).visibility = when (event) {
            is Result.Success -> {
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }

        if (event !is Result.Failure && isTablet()) {
            val list = (event as Result.Success<List<Beacon2>>).data
            if (list.isNotEmpty() && !getViewModel().isSelecting && !getViewModel().hasSelection) {
                showBeaconDetails(list[0])
            } else if (list.isEmpty()) {
                (binding.v as FragmentContainerView?)?.invisible()
            }
        }
    }

    override fun select(beacon: Beacon2) {
        showBeaconDetails(beacon)
    }

    /**
     * Makes the details container visible and records the selection in the view model. It then
     * swaps in a new BeaconDetailsFragment that receives the beacon id under BEACON_EXTRA. A
     * beacon with a null id updates only the view model.
     */
    fun showBeaconDetails(beacon: Beacon2) {
        (binding.v as FragmentContainerView?)?.visibility = View.VISIBLE

        getViewModel().onSelect(beacon.id)

        // on tablets the details of this beacon are already shown
        if (isTablet() && beacon.id == lastBeaconId) {
            return
        }

        val selectedBeaconId = beacon.id
        if (selectedBeaconId != null) {
            lastBeaconId = selectedBeaconId
            val fragment: Fragment = BeaconDetailsFragment()
            val bundle = Bundle()
            bundle.putString("BEACON_EXTRA", selectedBeaconId)
            fragment.arguments = bundle

            // Tablets fill the side pane details_container, while phones use
            // beacon_details_container. Only phones push the transaction onto the back stack, so
            // back and clear can pop it; on tablets each replace simply swaps the pane contents.
            val containerId = if (isTablet()) R.id.details_container else R.id.beacon_details_container

            childFragmentManager.apply {
                beginTransaction().apply {
                    setCustomAnimations(
                            R.anim.slide_in_menu,
                            R.anim.slide_out_menu,
                            R.anim.slide_in_menu,
                            R.anim.slide_out_menu
                    )
                    // Tagging with TAG and pushing under the same name lets clear pop exactly
                    // these details entries.
                    replace(containerId, fragment, TAG)
                    if (isTablet().not()) {
                        addToBackStack(TAG)
                    }
                    commit()
                }
            }
        }
    }

    /**
     * On phones this switches the toolbar into details mode. On tablets it shows search unless a
     * selection is in progress.
     */
    override fun refresh() {
        if (!isTablet()) {
            updateToolbar(true)
        } else {
            if (getViewModel().isSelecting.not()) {
                setSearchVisible(true)
            }
        }
    }

    /**
     * Phones return the toolbar to list mode. Then the details entries stored under TAG are
     * popped, including the named entry itself; on tablets none were pushed.
     */
    override fun clear() {
        if (!isTablet()) {
            updateToolbar(false)
        }

        childFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * With true (details mode), the search button is hidden, the add button is gone and the back
     * arrow appears. With false (list mode), action_search is hidden, the search button and add
     * button return, and the navigation icon is removed. Either way, any expanded search view
     * collapses.
     */
    fun updateToolbar(isNavVisible: Boolean) {
        if (isNavVisible.not()) {
            hideSearchMenuItem()
        }

        val item = ((binding.y as o1_2).u as Toolbar).menu.findItem(R.id.action_search_button)
        item?.isVisible = isNavVisible.not()

        ((binding.y as o1_2).u as Toolbar).collapseActionView()

        val context = requireContext()
        val up = ContextCompat.getDrawable(context, R.drawable.ic_baseline_arrow_back_24)

        (binding.u as FloatingActionButton).visibility = if (isNavVisible) View.GONE else View.VISIBLE

        ((binding.y as o1_2).u as Toolbar).apply {
            navigationIcon = if (isNavVisible.not()) {
                null
            } else {
                up
            }
            // This replaces the navigation listener set in onViewCreated, so after the first call
            // navigation clicks go to SecondaryActionClickListener.
            setNavigationOnClickListener(SecondaryActionClickListener(2, this@BeaconListFragment))
        }
    }

    /** Forgets the selected beacon, so tablets may open the first one again on the next load. */
    fun clearSelection() {
        lastBeaconId = ""
        getViewModel().onSelect(null)
    }

    /** Puts the toolbar in details mode (true) or list mode (false); phones only, as in [clear]. */
    fun showDetails(visible: Boolean) {
        if (!isTablet()) {
            updateToolbar(visible)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            setSearchVisible(enabled.not())
        }
    }

    /**
     * Shows at most one of the two search items. For example, visible=true with isSelecting=false
     * shows action_search_button and hides action_search. visible=false with isSelecting=true
     * collapses the search view, hides the button and shows action_search. visible=false with
     * isSelecting=false hides both items.
     */
    fun setSearchVisible(visible: Boolean) {
        val item = ((binding.y as o1_2).u as Toolbar).menu.findItem(R.id.action_search_button)
        val searchItem = ((binding.y as o1_2).u as Toolbar).menu.findItem(R.id.action_search)

        val searchView = item.actionView as SearchView
        if (visible.not()) {
            searchView.onActionViewCollapsed()
            ((binding.y as o1_2).u as Toolbar).collapseActionView()
        }

        item.isVisible = visible && getViewModel().isSelecting.not()
        searchItem?.isVisible = visible.not() && getViewModel().isSelecting
    }

    companion object {
        /**
         * Used both as the details fragment tag and as the back-stack name that clear pops.
         */
        private const val TAG = "tagDetails"
    }
}
