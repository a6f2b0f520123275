/*
 * Shows a list of beacons taken from a view model's state flow, switching between the list, a
 * failure panel with a retry button, an empty or no-result placeholder and a progress bar. The
 * view model is fetched lazily, either from the store of the owner that NullProvider returns or
 * from this fragment's own store. Each collected Result is passed to the parent's BeaconCallbacks
 * unless the view model's ready mark is set. onSaveInstanceState sets that mark, and onStart,
 * onQueryChange and the collector clear it. Pull-to-refresh and the retry button both go through
 * PrimaryActionClickListener, and query changes are written into the view model's queryState.
 */
package de.mimetro.active.gui.main.beacons.beacon_management.coupled

import app.beacon.ui.BeaconListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gui.base.AbstractFragment
import ui.binding.ProgressPanelBinding
import de.mimetro.active.R
import de.mimetro.active.gui.main.BeaconCallbacks
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import app.viewmodel2.NullProvider
import app.beacon3.Beacon2
import app.beacon3.Result
import search.BeaconSearchListener
import app.beacon2.BeaconViewModel
import app.beacon2.ObservingViewModelFactory
import app.beacon2.TrackingViewModelFactory
import app.listeners.PrimaryActionClickListener

/**
 * parentFragment must implement BeaconCallbacks, otherwise the casts in the item click handler and
 * the state collector throw ClassCastException.
 */
class CoupledBeaconsFragment : AbstractFragment(), BeaconSearchListener {

    lateinit var binding: ProgressPanelBinding
    private lateinit var recyclerView : RecyclerView

    // Scoped to the provided owner's store, or to this fragment when there is none
    val viewModel: BeaconViewModel by lazy {
        // The value from NullProvider is cast to a nullable owner, so null selects the
        // fragment-scoped branch, and a non-null value that is not a ViewModelStoreOwner throws
        // ClassCastException.
        val owner: ViewModelStoreOwner? = NullProvider().invoke() as ViewModelStoreOwner?
        val initializer: (ViewModel) -> Unit = {}
        if (owner != null) {
            val factory=ObservingViewModelFactory(defaultViewModelProviderFactory, initializer)
            ViewModelProvider(owner.viewModelStore, factory).get(BeaconViewModel::class.java)
        } else {
            val factory=TrackingViewModelFactory(defaultViewModelProviderFactory, initializer)
            ViewModelProvider(this, factory).get(BeaconViewModel::class.java)
        }
    }

    /**
     * Belongs to the fragment rather than the view, so the same adapter and its current list are
     * attached again to each new RecyclerView.
     */
    private val adapter:BeaconListAdapter by lazy {
        BeaconListAdapter().apply {
            onItemClick = { beacon -> (parentFragment as BeaconCallbacks).select(beacon) }
        }
    }

    private val disposables=CompositeDisposable()

    // True between creating a new view and the following start
    private var viewFresh=false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view=layoutInflater.inflate(R.layout.progress_panel, container, false)

        binding=ProgressPanelBinding.bind(view)
        recyclerView=binding.beaconManagementCoupledBeaconList
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager=LinearLayoutManager(context)
        recyclerView.adapter=adapter

        binding.footer.setProgressBackgroundColorSchemeResource(R.color.background_color)
        binding.footer.setColorSchemeResources(R.color.main_color)
        binding.footer.setOnRefreshListener { onRetry() }

        binding.firstTag.retryButton.setOnClickListener(PrimaryActionClickListener(5, this))
        return binding.root
    }
    override fun onDestroyView() {
        // Detaching the adapter lets the destroyed RecyclerView be released while the fragment
        // keeps the adapter for the next view.
        binding.beaconManagementCoupledBeaconList.adapter=null
        // clear() disposes the held subscriptions but leaves the container usable, unlike
        // dispose().
        disposables.clear()
        super.onDestroyView()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        // Marks the next collected state as a re-delivery so the collector skips forwarding it to
        // the parent once.
        viewModel.ready=true
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // A start with the existing view gets no restore emission, so the mark is cleared here.
        if (!viewFresh) viewModel.ready=false
        // Example: after a rotation, onSaveInstanceState sets ready, the new view sets viewFresh,
        // and onStart keeps ready. The first emission is then skipped and ready is cleared.
        viewFresh=false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewFresh=true
        // Collection runs only while the view is at least STARTED and is cancelled with the view's
        // lifecycle, so binding is never touched after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The view model's state carries the beacon lists (Java declares it as a raw Flow).
            (viewModel.state as Flow<Result<List<Beacon2>>>).filterNotNull().onEach {state ->
                if(!viewModel.ready) (parentFragment as BeaconCallbacks).showItems(state)
                else viewModel.ready=false
                when (state) {
                    is Result.Failure -> {
                        // On failure only the retry panel stays visible; the list, placeholder and
                        // progress bar are hidden.
                        Timber.e(state.error)
                        binding.beaconManagementCoupledBeaconList.visibility=View.INVISIBLE
                        binding.firstTag.root.visibility=View.VISIBLE
                        binding.secondTag.root.visibility=View.INVISIBLE
                        binding.progressBar.visibility=View.INVISIBLE
                    }
                    is Result.Success -> {
                        binding.beaconManagementCoupledBeaconList.visibility=View.VISIBLE
                        binding.firstTag.root.visibility=View.INVISIBLE
                        binding.progressBar.visibility=View.INVISIBLE
                        // recyclerView is the same view as beaconManagementCoupledBeaconList, so
                        // it is already visible from the line above.
                        if (state.value.isNotEmpty()) {
                            binding.secondTag.root.visibility=View.INVISIBLE
                            recyclerView.visibility=View.VISIBLE
                        } else {
                            // With an empty list, a non-empty query shows the untitled no-result
                            // message, and an empty query shows the titled empty-list placeholder.
                            when {
                                (viewModel.queryState.value as String).isNotEmpty() -> {
                                    binding.secondTag.let {secondTag ->
                                        secondTag.errorTitle.visibility=View.GONE
                                        secondTag.errorMessage.setText(R.string.beacon_management_list_placeholder_no_result)
                                        secondTag.root.visibility=View.VISIBLE
                                    }
                                }
                                else->{
                                    binding.secondTag.let {secondTag ->
                                        secondTag.errorTitle.setText(R.string.beacon_management_list_placeholder_empty_title)
                                        secondTag.errorTitle.visibility=View.VISIBLE
                                        secondTag.errorMessage.setText(R.string.beacon_management_list_placeholder_empty_desc)
                                        secondTag.root.visibility=View.VISIBLE
                                    }
                                }
                            }
                        }
                        // Runs for empty lists too, so rows from the previous result are removed.
                        adapter.submitList(state.value)
                    }
                }
            }.launchIn(this)
        }
    }

    override fun onRetry() {
        // Passes the refresh footer as the clicked view to the same listener type the retry button
        // uses.
        PrimaryActionClickListener(5, this).onClick(binding.footer)
    }
    override fun onQueryChange(query: String) {
        // Clears the mark so the result for the new query is forwarded to the parent.
        viewModel.ready=false
        viewModel.queryState.value=query
    }
}
