/*
 * Holds the editable state of one beacon's detail screen. In init it collects the repository's
 * flow for the given id and stores each successful value in beacon. It then republishes that value
 * through beaconData with any pending name and photo laid over it. setBeaconName records an edit,
 * recomputes hasChanges and republishes. SaveJob and UncoupleJob read and write the public fields
 * and LiveData to save or uncouple, and they report back through saveResult and uncoupleResult.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.beacon3.Beacon2
import app.beacon3.Fertilizer
import app.beacon3.HarvestStorageInfo
import app.usecase.MqttBeaconRepository
import app.usecase.TrackingGateway
import app.viewmodel2.Result
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class BeaconDetailsViewModel @AssistedInject constructor(
    val beaconUseCase: MqttBeaconRepository,
    val analyticsUseCase: TrackingGateway,
    @Assisted beaconId: String,
) : ViewModel() {

    /**
     * Backing store for beaconView; it holds the beacon with local edits applied, not the raw
     * repository value.
     */
    val beaconData = MutableLiveData<Beacon2?>()
    /**
     * Name typed by the user but not yet saved; null means there is no name change.
     */
    var pendingName: String? = null
    var photoUri: Uri? = null
    /**
     * Latest beacon from the repository, without local edits; it stays null until the first
     * Success arrives.
     */
    @JvmField var beacon: Beacon2? = null

    val beaconView: LiveData<Beacon2?> = beaconData
    val hasChanges = MutableLiveData<Boolean>(false)
    @JvmField val isSaving = MutableLiveData<Boolean>(false)
    /** Set once the discard-changes dialog has been opened from the back action. */
    @JvmField val discardDialogShown = MutableLiveData<Boolean>(false)
    val isHarvestable = MutableLiveData<Boolean>(false)
    val isActionable = MutableLiveData<Boolean>(false)
    val saveResult = MutableLiveData<Result<Any?>?>()
    val uncoupleResult = MutableLiveData<Result<*>?>()
    /**
     * Set at most once per view model, because registerBeacon only writes it while its value is
     * still null.
     */
    val beaconResult = MutableLiveData<Result<Beacon2>?>()
    @JvmField val loadingState = MutableStateFlow(false)

    init {
        registerBeacon(beaconId)
    }

    /**
     * For example, if the stored name is "A", calling with "A" clears pendingName, while calling
     * with "B" sets it to "B".
     */
    fun setBeaconName(name: String) {

        // save & ignore duplicate set name value
        if (beacon != null && beacon?.name == name) {
            pendingName = null
        } else {
            pendingName = name
        }

        updateSaveEnabled()
        publishBeacon()
    }

    private fun registerBeacon(beaconId: String) {
        // distinctUntilChanged skips equal consecutive results, and collection runs in
        // viewModelScope; an error is logged by catch, after which collection ends.
        beaconUseCase.getBeacon(beaconId).distinctUntilChanged().onEach {

            // Any other result is ignored, which keeps the previous beacon and its published
            // state.
            if (it is app.beacon3.Result.Success) {
                beacon = it.value
                publishBeacon()

                if (beacon != null) {
                    // Only these two beacon types can ask the screen for extra details.
                    val needDiag = beacon!!.type === Beacon2.BeaconType.HARVEST_STORAGE
                            || beacon!!.type === Beacon2.BeaconType.MANURE_UNLOAD_POINT

                    // For example, a HARVEST_STORAGE beacon with incomplete HarvestStorageInfo
                    // gives true; for any other info type, only a null info gives true.
                    val needUi = needDiag && when (beacon!!.info) {
                        // ask for details if the info is missing or incomplete
                        is HarvestStorageInfo -> !(beacon!!.info as HarvestStorageInfo).complete
                        is Fertilizer -> !(beacon!!.info as Fertilizer).complete
                        else -> beacon!!.info == null
                    }

                    if (needUi && beaconResult.value == null) {
                        beaconResult.value = Result.Success(beacon!!)
                    }
                }
            }

        }.catch { e ->
            Timber.e(e)
        }.launchIn(viewModelScope)
    }

    fun publishBeacon() {

        beacon?.let {

            // The photo is applied first, then the name, both on copies, so beacon keeps the
            // repository's value.
            val publish = photoUri?.let { uri -> it.copy(photoUri = uri.toString()) } ?: it
            val finalBeacon = pendingName?.let { name -> publish.copy(name = name) } ?: publish

            // A status not listed here leaves both flags at their previous values.
            when (finalBeacon.status) {
                Beacon2.BeaconDeviceStatus.OFFLINE -> {
                    isHarvestable.value = false
                    isActionable.value = false
                }
                Beacon2.BeaconDeviceStatus.ONLINE -> {
                    isHarvestable.value = true
                    isActionable.value = true
                }
            }

            beaconData.value = finalBeacon
        }
    }

    fun updateSaveEnabled() {
        // Compares against the stored name, so with no beacon loaded any pending name counts as a
        // change; a chosen photo always counts.
        hasChanges.value =
            (pendingName != null && pendingName != beacon?.name) || photoUri != null
    }

    /**
     * Failures are only logged, so callers carry on as if the call had succeeded.
     */
    suspend fun persistBeacon() {
        try {
            beaconUseCase.setRunning(false)
        } catch (e: Throwable) {
            Timber.e(e, "beacon data update failed")
        }
    }

    class SaveException(message: String?, cause: Throwable?) : Exception(message, cause)

    class ImageUploadException(message: String?, cause: Throwable?) : Exception(message, cause)

    class UncoupleException(message: String?, cause: Exception?) : Exception(message, cause)

}
