/*
 * Shows the map's device filter screen: it inflates and checks its views, sets up the toolbar,
 * back handling and a device list, then renders the view model's device stream while started. The
 * binding is made in onCreateView and the adapter in onViewCreated, both before onStart
 * subscribes, so the subscriber can rely on both fields. Each onStart adds one subscription, and
 * each onStop clears it. Resetting runs the view model's filter work in its scope and closes the
 * screen only if the fragment can still pop the back stack.
 */
package app.map.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.R
import app.gui.base.AbstractFragment
import app.ui.clicks.ClickHandler
import app.ui.clicks.ConsumerAdapter
import app.ui3.getHomeAsUpIcon
import app.ui3.hide
import app.ui4.MenuItemClickHandler
import com.google.android.gms.internal.firebase_auth_api.eb_2
import com.google.android.gms.internal.firebase_auth_api.o1_2
import kotlinx.coroutines.launch

class MapFilterFragment : AbstractFragment() {

    private lateinit var binding: eb_2
    private lateinit var adapter: DeviceAdapter

    // Uses the producer's store when it yields an owner, otherwise this fragment's own store.
    private val viewModel: DevicesViewModel by lazy {
        val ownerProducer: () -> FragmentActivity? = { null }
        val onCreated: (ViewModel) -> Unit = {}
        val owner: ViewModelStoreOwner? = ownerProducer()
        if (owner != null) {
            ViewModelProvider(owner.viewModelStore, OwnerViewModelFactory(viewModelFactory(), onCreated))
                .get(DevicesViewModel::class.java)
        } else {
            ViewModelProvider(this, FragmentViewModelFactory(viewModelFactory(), onCreated))
                .get(DevicesViewModel::class.java)
        }
    }
    /**
     * Holds the device subscription made in onStart; onStop clears it so the same composite can
     * take the next start's subscription.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    companion object {
        const val DEFAULT_INDEX = 0

        /** Read by the device list's subscriber (ConsumerAdapter kind 3). */
        const val INITIAL_VALUE = 0
    }

    /**
     * The pop runs from a coroutine that can outlive the view, so it happens only while the
     * fragment is added, not being removed and before its state is saved; popping after state is
     * saved would throw IllegalStateException.
     */
    fun resetFilter() {
        val onDone: () -> Unit = { parentFragmentManager.popBackStack() }
        viewModel.viewModelScope.launch {
            viewModel.applyFilter()
            if (isAdded && !isRemoving && !isStateSaved) {
                onDone()
            }
        }
    }

    /** The reset action: every device shows on the map again, then the screen closes as on back. */
    fun clearFilter() {
        viewModel.clearFilter()
        resetFilter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131492986, container, false)
        // id always holds the ID of the lookup in progress, so if any required view is missing,
        // the exception below names that view.
        var id = 2131296489
        val emptyHint = ViewBindings.findChildViewById<TextView>(view, 2131296489)
        if (emptyHint != null) {
            id = 2131296628
            val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131296628)
            if (list != null) {
                id = 2131296632
                val loading = ViewBindings.findChildViewById<ProgressBar>(view, 2131296632)
                if (loading != null) {
                    id = 2131296995
                    val toolbar = ViewBindings.findChildViewById<View>(view, 2131296995)
                    if (toolbar != null) {
                        // The binding is kept only when all four views exist; the root is cast to
                        // LinearLayout, so a different root type in the layout throws
                        // ClassCastException.
                        binding = eb_2(view as LinearLayout, emptyHint, list, loading, o1_2.a(toolbar))
                        return binding.t as LinearLayout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // A fresh subscription is made on every start, and results arrive on the main thread
        // because the handler changes views.
        val subscription = viewModel.devices
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                ConsumerAdapter({ devices ->
                    @Suppress("UNCHECKED_CAST")
                    val devices = devices as List<MapFilterItem>
                    (binding.w as ProgressBar).hide()
                    ((binding.x as o1_2).u as Toolbar).menu.findItem(
                        R.id.action_reset_filter
                    ).isVisible = devices.isNotEmpty()

                    (binding.v as RecyclerView).visibility = if (devices.isEmpty()) View.GONE else View.VISIBLE
                    (binding.u as TextView).visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE

                    // On an empty list the adapter keeps its previous items, but the list is
                    // hidden and the empty hint is shown instead.
                    if (devices.isNotEmpty()) {
                        adapter.submitList(devices)
                    }
                }, 3)
            )
        disposables.add(subscription)
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes the subscription but leaves the composite usable; dispose() would make
        // every later add dispose at once.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ((binding.x as o1_2).u as Toolbar).apply {
            title = requireContext().getString(R.string.fragment_map_layers_filter_title)
            navigationIcon = getHomeAsUpIcon(requireContext())
            setNavigationOnClickListener(ClickHandler(8, this@MapFilterFragment))
            inflateMenu(R.menu.map_filter)
            setOnMenuItemClickListener(MenuItemClickHandler(6, this@MapFilterFragment))
        }

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = BackPressCallback(this)
        )

        (binding.v as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@MapFilterFragment.context)
            // The adapter is also stored in the fragment field, which the device subscriber in
            // onStart uses for submitList.
            adapter = DeviceAdapter().also { listAdapter ->
                listAdapter.onDeviceClick = SelectionUpdateRef(viewModel) as (MapFilterItem.Device) -> Unit
                this@MapFilterFragment.adapter = listAdapter
            }
        }
    }
}
