/*
 * Shows a RecyclerView of entry types; selecting one stores it in CoupleBeaconViewModel as the
 * beacon type step result. Views are bound by hand: the layout is inflated, its RecyclerView is
 * looked up, and both are wrapped in ListBinding. The view model is created only when the first
 * item is selected.
 */
package app.ui

import de.mimetro.active.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beacon.flow.CoupleBeaconViewModel
import app.beacon.flow.CreateBeaconStep
import app.gui.base.AbstractFragment
import databinding.ListBinding

class ItemListFragment : AbstractFragment() {

    private lateinit var binding: ListBinding
    private var adapter: EntryTypeAdapter? = null

    /**
     * When an activity is attached, the view model is scoped to its ViewModelStore so other
     * fragments share it; otherwise it falls back to this fragment's scope.
     */
    private val viewModel: CoupleBeaconViewModel by lazy {
        activity?.let {
            ViewModelProvider(
                it.viewModelStore,
                InitializingViewModelFactory(viewModelFactory) {}
            ).get(CoupleBeaconViewModel::class.java)
        } ?: ViewModelProvider(
            this,
            CallbackViewModelFactory(viewModelFactory) {}
        ).get(CoupleBeaconViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_item_list, container, false)
        // A missing recycler_view fails at once, with its resource name in the message.
        val list = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.recycler_view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view)
            )
        // The layout root must be a FrameLayout, or this cast throws.
        binding = ListBinding(view as FrameLayout, list)

        // Stays null without a context, leaving the list with no adapter.
        adapter = context?.let { EntryTypeAdapter(it).apply {
            onItemSelected = { item ->
                viewModel.putResult(CreateBeaconStep.BeaconTypeStep.INSTANCE, item)
            }
        } }


        (binding.list as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // The label is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@ItemListFragment.adapter
        }


        return (binding.root as FrameLayout)
    }


}
