/*
 * Shows a beacon's coupling details. onViewCreated collects the view model's beacon stream while
 * the view is started and passes each beacon to updateDisplay, which fills or hides views in the
 * binding made by onCreateView. The chosen image URI survives recreation: onSaveInstanceState
 * writes it and onCreate reads it back under the same key. Activity results go to a lazily built
 * image-picker helper.
 */
package app.beacon.summary

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.beacon.flow.CoupleBeaconViewModel
import app.beacon3.Beacon2
import app.gui.base.AbstractFragment
import app.ui.clicks.ClickHandler
import app.ui.clicks.ClickHandler2
import app.ui3.hide
import app.ui3.show
import ui.binding.BeaconDetailsBinding

class CouplingFragment : AbstractFragment() {

    companion object;

    @JvmField var imageUri: Uri? = null

    /** The image chosen on this screen, null while none is; the same as [imageUri]. */
    val uri: Uri?
        get() = imageUri

    lateinit var binding: BeaconDetailsBinding

    // Shared with the activity while attached, otherwise scoped to this fragment
    val viewModel: CoupleBeaconViewModel by lazy {
        // The store is chosen on first access only. If the activity is attached then, its store
        // and SummaryViewModelFactory are used; otherwise this fragment's store and
        // BeaconViewModelFactory are used. Later accesses return the cached instance.
        this.activity?.let {
            ViewModelProvider(
                it.viewModelStore,
                SummaryViewModelFactory(viewModelFactory, {})
            ).get(CoupleBeaconViewModel::class.java)
        } ?: ViewModelProvider(this,
            BeaconViewModelFactory(viewModelFactory, {})
        ).get(CoupleBeaconViewModel::class.java)
    }

    /**
     * The Lazy itself is exposed, so callers read controller.value, which builds the helper on
     * first use.
     */
    @JvmField val controller = lazy { ImagePickerHelper(this,
        ImageUriHandler(this), SummaryItemProvider(this)) }

    /**
     * Uses binding, so it must only run after onCreateView. Neither branch undoes the other's
     * visibility changes, so views hidden for MANUAL stay hidden if a later beacon has another
     * mode.
     */
    fun updateDisplay(beacon: Beacon2) {
        if (beacon.couplingMode == Beacon2.CouplingMode.MANUAL) {
            binding.info.hide()
            binding.infoTitle.hide()
        } else {
            binding.couplingIcon.show()
            binding.cellD.setContent(beacon.content)
            // Pads to at least four digits: 7 gives 0007, while 12345 stays 12345.
            binding.cellA.setContent("%04d".format(beacon.first))
            binding.cellB.setContent("%04d".format(beacon.second))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reading value here creates the helper if nothing has used it yet.
        controller.value.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUri = savedInstanceState?.getParcelable<Uri>("KEY_IMAGE_URI")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BeaconDetailsBinding.inflate(inflater, container)
        binding.uncouple.visibility = View.GONE
        binding.save.visibility = View.VISIBLE
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("KEY_IMAGE_URI", imageUri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.save.setOnClickListener(ClickHandler(5, this))
        binding.titleText.setOnClickListener(ClickHandler2(4, this))
        // Tied to the view lifecycle, so collection pauses below STARTED and ends when the view is
        // destroyed, never reaching a stale binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.beacon.collect { updateDisplay(it) }
        }
    }
}
