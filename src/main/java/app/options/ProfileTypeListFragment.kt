/*
 * Shows the profile-type options as a vertical list and, when one is picked, stores the chosen
 * beacon type as the summary step's result in a CoupleBeaconViewModel. The view model comes from
 * the hosting activity's store when an activity is attached, so other screens of that activity
 * share the same instance; otherwise it is scoped to this fragment. onCreateView must run before
 * onViewCreated, because onViewCreated reads the binding that onCreateView sets.
 */
package app.options

import de.mimetro.active.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.beacon.flow.CoupleBeaconViewModel
import app.beacon.flow.CreateBeaconStep
import app.databinding.ProfileTypeListBinding
import app.gui.base.AbstractFragment

internal class ProfileTypeListFragment : AbstractFragment() {

    /**
     * Resolved lazily, and its only use is inside the selection callback, so the store is chosen
     * when the first option is picked, not when the fragment is created.
     */
    private val viewModel: CoupleBeaconViewModel by lazy {
        val owner = activity
        if (owner != null) {
            ViewModelProvider(
                owner.viewModelStore,
                InitializingViewModelFactory(viewModelFactory) {}
            ).get(CoupleBeaconViewModel::class.java)
        } else {
            ViewModelProvider(
                this,
                ListeningViewModelFactory(viewModelFactory) {}
            ).get(CoupleBeaconViewModel::class.java)
        }
    }

    private lateinit var binding: ProfileTypeListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.profile_type_list, container, false)
        // The layout must contain the list; a missing view is reported by its resource name
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131296628)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131296628)
            )
        binding = ProfileTypeListBinding(view as FrameLayout, recyclerView, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = OptionAdapter().apply {
            // Each pick calls putResult once more with the newly chosen type.
            onSelected = { beaconType ->
                viewModel.putResult(CreateBeaconStep.SummaryStep.INSTANCE, beaconType)
            }
        }
    }

    companion object
}
