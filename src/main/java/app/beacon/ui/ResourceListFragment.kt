/*
 * Shows the beacon list for one display type, together with the controls around it. onCreateView
 * reads the type argument, stores it on the view model and wires up the view. A coroutine copies
 * whether the type is in the selected set into isTrackingEnabled. An Rx subscription maps tracking
 * states onto the progress bar and the retry footer. Selectable beacons feed the list adapter
 * while the view is started. The retry button reruns the beacon fetch, and the add button opens
 * the selection activity.
 */
package app.beacon.ui

import de.mimetro.active.R
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.beacon3.Beacon2
import app.beacon3.TrackingStates
import app.gui.base.AbstractFragment
import app.listeners.PrimaryActionClickListener
import app.listeners.SecondaryActionClickListener
import app.ui3.getHomeAsUpIcon
import app.viewmodel2.NullProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.binding.ResourceListBinding

class ResourceListFragment : AbstractFragment() {

    /**
     * Holds the Rx subscriptions made in onCreateView. It is cleared rather than disposed, so each
     * later view can still add to it.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * The dialog is built on its first show and then reused. Its positive button has no listener,
     * so a tap only dismisses it.
     */
    @JvmField
    val confirmDialog = lazy {
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        builder.setView(R.layout.dialog_help)
        builder.setPositiveButton(getString(R.string.disable_feature_help), null)
        builder.setOnDismissListener(DialogDismissListener(this))
        builder.create()
    }

    // Resolved from the producer's store when one is given, otherwise from this fragment
    val viewModel: ResourceListViewModel by lazy {
        val owner = NullProvider.INSTANCE.invoke() as Fragment?
        val init: (ViewModel) -> Unit = {}
        val factory = viewModelFactory
        // Wraps the factory so that init runs on each model it creates; here init does nothing.
        val initializingFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                factory.create(modelClass).also(init)
        }
        // The store chosen here decides which owner shares the model and how long the model lives.
        if (owner != null) {
            ViewModelProvider(owner.viewModelStore, initializingFactory).get(ResourceListViewModel::class.java)
        } else {
            ViewModelProvider(this, initializingFactory).get(ResourceListViewModel::class.java)
        }
    }

    /**
     * Created once per fragment and attached to each new recycler view; item taps go to
     * BeaconSelectionHandler.
     */
    private val adapter by lazy {

        BeaconListAdapter2().apply {

            itemClickListener = BeaconSelectionHandler(this@ResourceListFragment)
        }
    }

    /**
     * Set in onCreateView. Reading it before that throws, and after onDestroyView it still points
     * at the old view.
     */
    lateinit var binding: ResourceListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_resource_list, container, false)
        binding = ResourceListBinding.bind(view)

        // A missing argument, or one of another type, gives null. The view model then falls back
        // to MACHINE, but the flow below gets the value as read.
        val displayType = arguments?.getSerializable("displayType") as? Beacon2.DisplayType
        viewModel.displayType = displayType ?: Beacon2.DisplayType.MACHINE

        val beacons = viewModel.beaconUseCase.beacons()

        // Launched in the view's lifecycle scope, so it ends with the view, and each onCreateView
        // starts a fresh collector.
        AllSelectedFlow(beacons, displayType)
            .onEach { enabled -> viewModel.isTrackingEnabled.value = enabled }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Tapping the panel opens the help dialog, and tapping its first view turns beacons off
        // through the tracking repository.
        binding.progressPanel.root.setOnClickListener { confirmDialog.value.show() }
        binding.progressPanel.firstView.setOnClickListener { disableBeacons() }
        // A tap on the panel's content toggles its tracking switch.
        binding.progressPanel.firstTag.setOnClickListener(SecondaryActionClickListener(5, this))
        // The error view's action asks for the location (and scan) permissions.
        binding.errorView.errorAction.setOnClickListener(PrimaryActionClickListener(6, this))
        binding.addButton.setOnClickListener { beginPickFlow() }
        // Saves the chosen beacon as the type's active one and closes the screen.
        binding.confirmButton.setOnClickListener(FragmentClickListener(this, 0))

        val toolbar = binding.toolbarBinding.toolbar
        // Title depends on the position of the display type in its enum
        toolbar.title = getString(
            when (viewModel.displayType.ordinal) {
                // For example, ordinal 1 gives the folders title, and any ordinal above 2 gives
                // the generic resources title.
                0 -> R.string.title_machines
                1 -> R.string.title_folders
                2 -> R.string.title_journals
                else -> R.string.title_resources
            }
        )
        toolbar.navigationIcon = getHomeAsUpIcon(requireContext())
        toolbar.inflateMenu(R.menu.resource_list_menu)

        val onOffMenu = toolbar.menu.findItem(R.id.help)
        onOffMenu.setOnMenuItemClickListener(ShowDialogMenuListener(this))

        val searchMenu = toolbar.menu.findItem(R.id.itemSearch)
        // The cast throws if the item's action view is not a SearchView.
        val searchView = searchMenu.actionView as SearchView

        toolbar.apply {

            // The navigation listener gets the search view as well as the fragment.
            setNavigationOnClickListener(UpNavigationBackPressListener(searchView, this@ResourceListFragment))
        }

        searchMenu.setOnActionExpandListener(SearchMenuListener(onOffMenu, this))
        searchView.setOnQueryTextListener(SearchQueryListener(this))

        binding.recyclerView.apply {

            // Tells the list that adapter changes never change its own size, so updates can skip a
            // full relayout.
            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(activity)
            adapter = this@ResourceListFragment.adapter
        }

        // The footer's button is the retry action shown after an error.
        binding.footerPanel.button.setOnClickListener { reloadData() }

        // Each view gets a new subscription. onDestroyView clears it, so subscriptions do not pile
        // up across views.
        compositeDisposable.add(
            viewModel.trackingStates.subscribe { trackingStates ->
                stateChanged(trackingStates)
            }
        )

        // Collection pauses while the view is below STARTED and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            viewModel.selectableBeacons.collect { adapter.submitList(it) }
        }

        return view
    }

    /**
     * Clearing again after onDestroyView only disposes whatever is still held, if anything.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Loading shows the progress bar. Error hides it and shows the retry footer. Data only hides
     * it.
     */
    private fun stateChanged(trackingStates: TrackingStates) {
        when (trackingStates) {
            is TrackingStates.Loading -> binding.progressBar.visibility = View.VISIBLE
            is TrackingStates.Error -> {
                binding.progressBar.visibility = View.GONE
                displayErrorView()
            }
            is TrackingStates.Data -> binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Swaps the footer for the progress bar, then fetches in the fragment's scope. On failure,
     * ReloadDataCoroutine hides the bar and shows the footer again.
     */
    private fun reloadData() {
        binding.footerPanel.root.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        lifecycleScope.launch {
            ReloadDataCoroutine(this@ResourceListFragment).reload()
        }
    }

    private fun disableBeacons() {
        viewModel.trackingRepository().disableBeacons()
    }

    /**
     * Passes the view model's display type, which onCreateView has already defaulted, so the
     * selection screen always gets one.
     */
    private fun beginPickFlow() {
        val target = BeaconSelectionActivity::class.java
        startActivity(Intent(requireContext(), target).apply {
            putExtra(BeaconSelectionActivity.DISPLAY_TYPE, viewModel.displayType)
        })
    }

    private fun displayErrorView() {
        binding.footerPanel.root.visibility = View.VISIBLE
    }

    /**
     * Detaching removes the link between the kept adapter and the old recycler view.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        compositeDisposable.clear()
        super.onDestroyView()
    }

    companion object {
        /** The list position a freshly shown list starts at. */
        const val DEFAULT_POSITION = 0
    }
}
