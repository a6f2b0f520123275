/*
 * Builds the beacon selection screen: it inflates a layout, checks that each required child view
 * exists, wraps them in a BeaconListBinding, and wires up a list adapter, click listeners and a
 * visibility flag. Two lazily created view models feed it: viewModel supplies beacon and state
 * streams plus the showWithoutBeacon flag, and storageViewModel supplies the storage device type.
 * onViewCreated combines the beacon and state streams and subscribes handlers that receive this
 * fragment, holding that subscription in disposables until the view is destroyed. binding is set
 * only in onCreateView, so anything that reads it, applyEmptyState included, must run after the
 * view has been created.
 */
package beacon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.activity.result.contract.ActivityResultContracts
import app.gui.base.AbstractFragment
import app.listeners.SecondaryActionClickListener
import callbacks.ResultCallback
import com.google.android.material.button.MaterialButton
import app.beacon.flow.CoupleBeaconViewModel
import coupling.StorageDeviceType
import ui.binding.BeaconListBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import app.viewmodel2.NullProvider
import app.beacon.select.BeaconModelFactory
import app.beacon.select.BeaconModelFactoryAlt
import app.beacon.select.PrimaryModelFactory
import app.beacon.select.SecondaryModelFactory

class SelectBeaconFragment : AbstractFragment() {

    /**
     * Stays null until onCreateView builds it with the activity and a BeaconSelectedHandler for
     * this fragment, and it stays set after the view is destroyed.
     */
    var adapter: BeaconListAdapter? = null
    val viewModel by lazy {
        // The value from NullProvider is cast to a ViewModelStoreOwner; when it is non-null that
        // owner's store holds the model, and when it is null the fragment's own store does.
        val ownerActivity = NullProvider.INSTANCE.invoke() as androidx.lifecycle.ViewModelStoreOwner?
        if (ownerActivity != null) {
            ViewModelProvider(ownerActivity.viewModelStore, PrimaryModelFactory(viewModelFactory, {})).get(
                SelectBeaconViewModel::class.java
            )
        } else {
            ViewModelProvider(this, SecondaryModelFactory(viewModelFactory, {})).get(
                SelectBeaconViewModel::class.java
            )
        }
    }
    /**
     * When the fragment is attached, the activity's store is used, so the same
     * CoupleBeaconViewModel instance is shared with any other user of that store; only a null
     * activity falls back to the fragment scope with the alternate factory.
     */
    val storageViewModel by lazy {
        activity?.let {
            ViewModelProvider(it.viewModelStore, BeaconModelFactory(viewModelFactory, {})).get(CoupleBeaconViewModel::class.java)
        } ?: ViewModelProvider(this, BeaconModelFactoryAlt(viewModelFactory, {})).get(CoupleBeaconViewModel::class.java)
    }
    /**
     * clear() in onDestroyView drops the subscriptions but leaves the container usable, while
     * dispose() in onDestroy makes any later add dispose its item at once.
     */
    val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with false, so it is not attached to container; the fragment
        // manager attaches the returned root itself.
        val view = inflater.inflate(2131492935, container, false)
        // Looks up every child view; the id that was last looked up is reported when one is missing
        var missingId = 2131296374
        val beaconList = ViewBindings.findChildViewById<RecyclerView>(view, 2131296374)
        if (beaconList != null) {
            missingId = 2131296502
            val error = ViewBindings.findChildViewById<LinearLayout>(view, 2131296502)
            if (error != null) {
                missingId = 2131296503
                val errorButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131296503)
                if (errorButton != null) {
                    missingId = 2131296504
                    val errorMessage = ViewBindings.findChildViewById<TextView>(view, 2131296504)
                    if (errorMessage != null) {
                        missingId = 2131296505
                        val errorIcon = ViewBindings.findChildViewById<ImageView>(view, 2131296505)
                        if (errorIcon != null) {
                            missingId = 2131296508
                            val errorTitle = ViewBindings.findChildViewById<TextView>(view, 2131296508)
                            if (errorTitle != null) {
                                missingId = 2131296728
                                // This view and the one checked last must exist, but neither is
                                // passed into the binding.
                                if (ViewBindings.findChildViewById<ImageView>(view, 2131296728) != null) {
                                    missingId = 2131296885
                                    val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131296885)
                                    if (actionButton != null) {
                                        missingId = com.yalantis.ucrop.R.id.title
                                        val title = ViewBindings.findChildViewById<TextView>(view, com.yalantis.ucrop.R.id.title)
                                        if (title != null) {
                                            missingId = 2131297073
                                            val withoutBeacon = ViewBindings.findChildViewById<CardView>(view, 2131297073)
                                            if (withoutBeacon != null) {
                                                missingId = 2131297074
                                                if (ViewBindings.findChildViewById<TextView>(view, 2131297074) != null) {
                                                    // This is reached only when every lookup above
                                                    // succeeds, and the cast assumes the inflated
                                                    // layout's root is a ConstraintLayout.
                                                    binding = BeaconListBinding(
                                                        view as ConstraintLayout, beaconList, error, errorButton,
                                                        errorMessage, errorIcon, errorTitle, actionButton, title,
                                                        withoutBeacon
                                                    )
                                                    // The flag is set before observing, so the
                                                    // without-beacon card shows for every device type
                                                    // except STORAGE.
                                                    viewModel.showWithoutBeacon.setValue(storageViewModel.getType() != StorageDeviceType.STORAGE)
                                                    // The observer is tied to viewLifecycleOwner, so it
                                                    // stops with the view, and the !! throws if the flag
                                                    // is ever set to null.
                                                    viewModel.showWithoutBeacon.observe(viewLifecycleOwner, Observer { visible: Boolean? ->
                                                        binding.withoutBeacon.visibility = if (visible!!) View.VISIBLE else View.GONE
                                                    })
                                                    binding.withoutBeacon.setOnClickListener(FragmentClickListener(this, 0))
                                                    // Shown while scanning isn't permitted: asks for the scan permission again.
                                                    binding.errorButton.setOnClickListener(SecondaryActionClickListener(4, this))
                                                    adapter = BeaconListAdapter(requireActivity(), BeaconSelectedHandler(this))
                                                    // setHasFixedSize tells RecyclerView that adapter
                                                    // changes don't alter the list's own size, so it can
                                                    // skip re-measuring it.
                                                    binding.beaconList.setHasFixedSize(true)
                                                    binding.beaconList.layoutManager = LinearLayoutManager(activity)
                                                    binding.beaconList.adapter = adapter
                                                    return binding.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup fails, and getResourceName turns the failing id into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Clearing here ends the combined-stream subscription made for this view, so handlers
        // holding this fragment stop receiving items once its view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Subscriptions made in onViewCreated are cleared with the view and made again for a
        // recreated view.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // combineLatest emits only after both streams have emitted once, then on each new item
        // from either one, passing the latest pair through BeaconStateCombiner. An error goes to
        // BeaconErrorHandler and ends the subscription.
        disposables.add(
            Observable.combineLatest(
                viewModel.beaconSource.observeBeacons(),
                viewModel.stateSource.observeState(),
                BeaconStateCombiner()
            )
                .subscribe(
                    Consumer(BeaconStateHandler(this)),
                    Consumer(BeaconErrorHandler(this))
                )
        )
        // launchWhenStarted runs the collector only while the view lifecycle is at least STARTED,
        // suspends it while stopped, and cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(SetUpViewModelCollector(this, null))
    }

    /**
     * This is assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BeaconListBinding

    /**
     * It is registered as a field initializer because registerForActivityResult must be called
     * before the fragment is created; the result goes to ResultCallback along with 4 and this
     * fragment.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(4, this))

    companion object {
        @JvmStatic
        fun applyEmptyState(fragment: SelectBeaconFragment, isEmpty: Boolean) {
            fragment.binding.error.visibility = if (isEmpty) View.GONE else View.VISIBLE
            fragment.binding.beaconList.visibility = if (isEmpty) View.VISIBLE else View.GONE
            fragment.binding.title.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }
}
