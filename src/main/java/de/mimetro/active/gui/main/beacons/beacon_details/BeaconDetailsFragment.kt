/*
 * Shows one beacon's details and lets the user save it, uncouple it, and rename harvest storage
 * and manure unload point beacons. onCreateView inflates the binding and wires the clicks. Each
 * onResume then subscribes again to the view model's streams. beaconView fills the cells through
 * bindBeacon. hasChanges, isSaving and the result streams drive the edit state, the loading layer,
 * navigation and snackbars. Each one-shot Result is marked done once handled, so a value replayed
 * to a new observer is not acted on twice. The parent fragment and the host activity hear of state
 * changes only when they implement PageStateListener.
 */
package de.mimetro.active.gui.main.beacons.beacon_details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.analytics.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.beacon.BeaconTypeRes
import app.beacon3.Beacon2 as Beacon
import app.beacon3.Fertilizer
import app.beacon.model.FertilizerType
import app.beacon3.HarvestStorageInfo
import app.beacon.summary.ImagePickerHelper
import app.beacons.DetailsPageActions
import app.gui.base.AbstractFragment
import timber.log.Timber
import app.main.viewmodel.PageStateListener
import app.ui.callbacks.BeaconDetailsViewModel
import app.ui.callbacks.DialogClickListener
import app.ui.callbacks.DialogDismissListener
import app.ui.clicks.ClickAction
import app.ui.clicks.ClickHandler
import app.ui.clicks.ClickHandler2
import app.ui5.DispatchClickListener
import app.ui.util.dpToPx
import app.ui.util.hideKeyboard
import app.ui.util.invisible
import app.ui.util.setBeaconIcon
import app.viewmodel2.Result
import de.mimetro.active.R
import menuitems.SnackbarHelper
import ui.binding.BeaconDetailsBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BeaconDetailsFragment : AbstractFragment(), DetailsPageActions {

    /**
     * The factory comes from FragmentArgsFactory, so the view model is created from this
     * fragment's arguments, or from an empty Bundle when none were set.
     */
    val viewModel: BeaconDetailsViewModel by viewModels(factoryProducer = FragmentArgsFactory(this, this))
    /**
     * Built on first access, because requireContext() only works once the fragment is attached.
     * The positive button is labelled with the title string and goes to DialogClickListener with
     * 0. Any dismissal goes to DialogDismissListener.
     */
    @JvmField val discardDialog: Lazy<AlertDialog> = lazy {
        AlertDialog.Builder(requireContext(), R.style.Panini_Dialog)
            .setTitle(R.string.check_dialog_title)
            .setMessage(R.string.check_dialog_summary)
            .setPositiveButton(R.string.check_dialog_title, DialogClickListener(0, this))
            .setNegativeButton(R.string.cancel, null)
            .setOnDismissListener(DialogDismissListener(this))
            .create()
    }
    /** The image picker; public as a Lazy because ClickHandler (kind 2, the title tap) reads it. */
    @JvmField val resultDispatcher = lazy {
        ImagePickerHelper(this,
            ImageUriCallback(this),
            ItemProviderCallback(this))
    }
    /**
     * Resolved on first use. It lives in the parent fragment's store when there is a parent,
     * otherwise in this fragment's own store.
     * Public as a Lazy because ClickHandler (kind 2) reads it.
     */
    @JvmField val stateViewModel = lazy(ViewModelLazyInitializer(ParentFragmentGetter(this), this, ViewModelStoreSelector))
    /**
     * Assigned in onCreateView. Every later access, including the observers and saveBeacon, needs
     * that call to have run first.
     */
    lateinit var binding: BeaconDetailsBinding
    /**
     * Holds the showCheckDialog collector so the next onResume can cancel it before starting
     * another; without that, collectors would pile up.
     */
    private var checkDialogJob: Job? = null

    fun bindBeacon(beacon: Beacon) {
        // Only these two types get an editable name; every other type shows the name read-only.
        val isOpen = beacon.type == Beacon.BeaconType.HARVEST_STORAGE || beacon.type == Beacon.BeaconType.MANURE_UNLOAD_POINT
        val name = beacon.name
        if (isOpen) {
            val nameCell = binding.name
            nameCell.visibility = View.GONE
            val e = binding.nameEditable
            e.title = getString(R.string.beacon_name)
            e.visibility = View.VISIBLE
            e.content = name
            // Each edit goes straight to the view model, so hasChanges can react before the user
            // saves.
            e.setOnTextChanged { text -> viewModel.setBeaconName(text) }
        } else {
            val nameCell = binding.name
            nameCell.title = getString(R.string.beacon_name)
            nameCell.content = name
        }

        // BeaconTypeRes.valueOf matches on the enum constant's name, so a beacon type with no
        // constant of the same name there throws IllegalArgumentException.
        binding.image.setImageResource(BeaconTypeRes.valueOf(beacon.type.name).iconRes)
        binding.image.setBeaconIcon(beacon)
        binding.cellD.content = beacon.description

        // Pads to four digits: an idA of 42 shows as "0042", while 12345 stays "12345".
        binding.cellA.content = "%04d".format(beacon.idA)
        binding.cellB.content = "%04d".format(beacon.idB)
    }

    fun showEditDialog(beacon: Beacon) {
        // KEY_IS_CROP is true only for a harvest storage detail; a Fertilizer or any other detail
        // sends false.
        val isCrop = beacon.detail is HarvestStorageInfo
        val confirmDialog = ConfirmDialogFragment()
        val bundle = Bundle().apply { putBoolean("KEY_IS_CROP", isCrop) }
        confirmDialog.arguments = bundle
        confirmDialog.show(parentFragmentManager, ConfirmDialogFragment::class.java.name)
    }

    override fun saveBeacon() {
        // When the editable name is hidden, the name cannot have changed here, so saving goes
        // straight ahead.
        if (binding.nameEditable.isVisible) {
            // Only a truly empty name is refused: "" shows the snackbar and nothing is saved,
            // while " " passes and is saved.
            if (binding.nameEditable.content.isEmpty()) {
                SnackbarHelper.showSnackbar(binding.root, R.string.error_beacon_empty_name)
                return
            }
            else viewModel.setBeaconName(binding.nameEditable.content).also {
                viewModel.launchSave()
            }
        } else viewModel.launchSave()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, and reading value creates the image picker first if it does
        // not exist yet.
        resultDispatcher.value.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Search queries have no effect on this page.
     */
    override fun onQueryChanged(query: String) = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BeaconDetailsBinding.inflate(inflater, container)
        binding.titleText.setOnClickListener(ClickHandler(2, this))
        binding.secondaryButton.setOnClickListener(ClickAction(1, this))
        // Uncoupling asks first: the dialog's positive button uncouples the beacon.
        binding.uncouple.setOnClickListener(ClickHandler2(1, this))

        // In the two-pane layout the cells get 16 dp of padding at both the start and the end.
        if (resources.getBoolean(R.bool.two_pane_layout)) {
            binding.cellContainer.apply {
                val startSpace = binding.root.context.dpToPx(16f)
                val endSpace = binding.root.context.dpToPx(16f)
                updatePaddingRelative(start = startSpace, end = endSpace)
            }
        }

        // Tracked each time the view is created, so recreating the view counts as another showing.
        viewModel.analytics.track(AnalyticsAction(AnalyticsEvent.SHOW_BEACON_DETAILS))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onResume can run many times per view, so the old collector is cancelled before a new one
        // starts.
        checkDialogJob?.cancel()
        checkDialogJob = lifecycleScope.launch {
            viewModel.showCheckDialog.onEach { show ->
                if (show) {
                    if (!discardDialog.isShowing) {
                        discardDialog.show()
                        viewModel.showCheckDialog.value = true
                    }
                }
            }.launchIn(this)
        }
        viewModel.isActionable.observe(viewLifecycleOwner) {
            binding.couplingIcon.isVisible = it
        }
        viewModel.isHarvestable.observe(viewLifecycleOwner) {
            binding.run {
                infoTitle.isVisible = it
                info.isVisible = it
            }
        }
        // Each stream observed with the fragment as owner is cleared first, so repeated resumes
        // keep exactly one observer on it.
        viewModel.hasChanges.removeObservers(this)
        viewModel.hasChanges.observe(this) {
            stateViewModel.value.editEnabled = it
            // pageScope is only ever set to false here, and only when there are no changes; it is
            // left alone when changes exist.
            if (!it) stateViewModel.value.pageScope = it
            val parentListener = parentFragment as? PageStateListener
            parentListener?.setEnabled(it)
            val activityListener = activity as? PageStateListener
            activityListener?.setEnabled(it)
        }
        viewModel.isSaving.removeObservers(this)
        viewModel.isSaving.observe(this) {
            binding.loadingLayer.isVisible = it
        }
        viewModel.beaconView.removeObservers(this)
        viewModel.beaconView.observe(this) { beacon ->
            if (beacon == null) {
                invisible(binding.content)
                return@observe
            }
            when (beacon.type) {
                Beacon.BeaconType.HARVEST_STORAGE, Beacon.BeaconType.MANURE_UNLOAD_POINT -> {
                    bindBeacon(beacon)
                    binding.additionalInfo.run {
                        when (val detail = beacon.detail) {
                            is HarvestStorageInfo -> {
                                isVisible = true
                                title = getString(R.string.section_wiegaestelle)
                                // An invalid storage keeps its label but is shown as an error,
                                // wrapped in the beacon_is_in_storage text.
                                showError = detail.valid.not()
                                val name = if (showError) {
                                    getString(R.string.beacon_is_in_storage, detail.storage.label)
                                } else detail.storage.label
                                content = name
                            }
                            is Fertilizer -> {
                                isVisible = true
                                showError = detail.valid.not()
                                val id = when (detail.fertilizerType) {
                                    FertilizerType.FERTILIZER -> R.string.fertilizer
                                    FertilizerType.LIQUID_FERTILIZER -> R.string.fertilizer_liquid
                                    FertilizerType.LIME -> R.string.fertilizer_lime
                                    FertilizerType.OTHER -> null
                                }
                                // OTHER has no title string, so the title becomes empty.
                                title = id?.run { getString(id) }.orEmpty()
                                val name = if (showError) {
                                    getString(R.string.beacon_is_in_storage, detail.name)
                                } else detail.name
                                content = name
                            }
                            else -> {
                                isVisible = true
                                title = ""
                                content = getString(R.string.beacon_type_invalid)
                                showError = true
                            }
                        }
                        // The listener is cleared when there is no error, so a handler left from
                        // an earlier, invalid beacon does not stay on the reused view.
                        if (showError) {
                            setOnClickListener(DispatchClickListener(3, this@BeaconDetailsFragment, beacon))
                        } else setOnClickListener(null)
                    }
                }
                // A beacon carried by a person has no additional info to show.
                Beacon.BeaconType.PERSON -> {
                    bindBeacon(beacon)
                    binding.additionalInfo.isGone = true
                }
                else -> {
                    bindBeacon(beacon)
                    binding.additionalInfo.run {
                        isVisible = true
                        title = getString(R.string.beacon_type)
                        // Other types show their type name from BeaconTypeRes in the info cell.
                        content = getString(BeaconTypeRes.valueOf(beacon.type.name).nameRes)
                    }
                }
            }
        }
        viewModel.saveResult.removeObservers(this)
        viewModel.saveResult.observe(this) { result ->
            val hostActivity = activity
            // Nothing happens while the fragment is detached or after the result was handled;
            // Loading and any other result are ignored.
            if (hostActivity != null && result.done.not()) when (result) {
                is Result.Success -> {
                    result.done = true
                    // On a single pane the page is left through back navigation. On two panes it
                    // stays, and the parent and the activity show loading instead. The keyboard is
                    // hidden in both cases.
                    if (!resources.getBoolean(R.bool.two_pane_layout)) {
                        hostActivity.onBackPressed()
                    } else {
                        val parentListener = parentFragment as? PageStateListener
                        parentListener?.showLoading()
                        val activityListener = hostActivity as? PageStateListener
                        activityListener?.showLoading()
                    }
                    hostActivity.hideKeyboard()
                }
                is Result.Failure -> {
                    result.done = true
                    Timber.e(result.error, "Upserting Error")
                    SnackbarHelper.showSnackbar(binding.root, R.string.save_beacon)
                }
                else -> Unit
            }
        }
        viewModel.uncoupleResult.removeObservers(this)
        viewModel.uncoupleResult.observe(this) { result ->
            if (result.done.not()) when (result) {
                is Result.Success -> {
                    result.done = true
                    val parentListener = parentFragment as? PageStateListener
                    // After a successful uncouple, the parent and the activity are told to clear
                    // their page.
                    parentListener?.clear()
                    val activityListener = activity as? PageStateListener
                    activityListener?.clear()
                }
                is Result.Failure -> {
                    result.done = true
                    Timber.w(result.error)
                    SnackbarHelper.showSnackbar(binding.root, R.string.beacon_already_coupled)
                }
                is Result.Loading -> Unit
            }
        }
        viewModel.beaconResult.removeObservers(this)
        viewModel.beaconResult.observe(this) { result ->
            if (result.done.not() && result is Result.Success) {
                result.done = true
                val value = result.value
                showEditDialog(value)
            }
        }

        // Each resume asks the parent fragment and the host activity to refresh, when they
        // implement PageStateListener.
        val parentListener = parentFragment as? PageStateListener
        parentListener?.refresh()
        val activityListener = activity as? PageStateListener
        activityListener?.refresh()
    }

    companion object
}
