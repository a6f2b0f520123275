package app.map

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.beacon3.Beacon2
import app.beacon3.Device
import app.beacon3.DeviceKind
import app.beacon3.Field
import app.beacon3.TrackingMode
import app.beacon3.toResult
import app.beacon3.toResultFlow
import app.beacon4.BeaconResourceService
import app.map.gps.MarkerRenderer
import app.map.cluster.PolygonClusterItem
import app.filter.DeviceFilter
import com.gojuno.koptional.Optional
import kotlinx.coroutines.flow.Flow
import app.usecase.DeviceSource
import app.usecase.DeviceStatusUseCase
import app.usecase.LocationUseCase
import app.usecase.MqttBeaconRepository
import app.usecase.SettingsRepository
import app.usecase.SettingsStore
import app.usecase.TrackingCounter
import app.usecase.TrackingGateway
import app.usecase.TrackingRepository
import app.usecase.WarningSource
import app.viewmodel2.Outcome
import app.viewmodel2.asResultFlow
import app.viewmodel2.toPagingFlow
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.filterNotNull
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

class MapViewModel(
    private val locationUseCase: LocationUseCase,
    private val devicesUseCase: DeviceSource,
    private val beaconsUseCase: MqttBeaconRepository,
    private val fieldsUseCase: TrackingRepository,
    private val mapSettingsUseCase: SettingsStore,
    private val getTrackingStateUseCase: DeviceStatusUseCase,
    private val getSupplyAssignmentBeacon: BeaconResourceService,
    private val feedbackPreferencesUseCase: TrackingCounter,
    private val analyticsUseCase: TrackingGateway,
    private val userUseCase: SettingsRepository,
    @JvmField val context: Context,
    private val messageUseCase: WarningSource
) : ViewModel() {

    private val mapState = MutableStateFlow<Any?>(null)

    private var job: Job? = null

    private val markers = mutableMapOf<String?, MarkerRenderer>()

    @JvmField val selectedDevice = MutableStateFlow<Device?>(null)
    private val selectedId = MutableStateFlow<String?>(null)
    private val selectedBeacon = MutableStateFlow<Beacon2?>(null)
    @JvmField val selectedField = MutableStateFlow<Field?>(null)
    val observedField = locationUseCase.observeField()

    private val markerCache = mutableMapOf<String, MarkerRenderer>()

    init {
        // The same interval drives both device polling and location updates, so they stay in step.
        mapSettingsUseCase.observeUpdateInterval().onEach { interval ->
            devicesUseCase.setPollInterval(interval)
            locationUseCase.setInterval(interval)
        }.launchIn(viewModelScope)

        // While tracking is active, move the selection to the currently selected device
        mapSettingsUseCase.observeTrackingMode().distinctUntilChanged().onEach { mode ->
            if (mode != TrackingMode.NONE) {
                // Clearing first returns the previously selected marker to ONLINE before the
                // tracked device's marker is marked SELECTED. With no selected device, the
                // selection stays cleared.
                clearSelection()
                selectedId.value = selectedDevice.value?.id
                markers[selectedDevice.value?.id]?.apply {
                    selectedItem.status = Device.Status.SELECTED
                    updateSelection(selectedItem)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun clearSelection() {
        // The marker goes back to ONLINE whatever its earlier status was; if no marker matches,
        // only the id is cleared.
        markers[selectedId.value]?.apply {
            selectedItem.status = Device.Status.ONLINE
            updateSelection(selectedItem)
        }
        selectedId.value = null
    }

    fun selectField(field: Field?) {
        selectedField.value = field
        // A null field clears the repository instead of adding anything.
        if (field != null) fieldsUseCase.addDevice(field) else fieldsUseCase.clear()
    }

    val locationResult by lazy { locationUseCase.scheduler.toResultFlow() }

    val sessionResult by lazy {
        locationUseCase.observeSession()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { }
            .toPagingFlow()
            .toLiveData()
    }

    val mapItemResult by lazy {
        combine(
            userUseCase.getSettings(),
            mapState.onStart { },
            beaconsUseCase.observeSensors().distinctUntilChanged()
        ) { user, state, beacons ->
            Triple(user, state, beacons)
        }
    }

    val allFields by lazy {
        combine(
            fieldsUseCase.observeDevices(),
            (fieldsUseCase.getState() as Flow<List<String?>>).map { fieldNames ->
                fieldNames.map { it ?: context.getString(R.string.label_common_default_field) }
            }
        ) { fields, fieldNames ->
            fields to fieldNames
        }
            .flowOn(Dispatchers.Default)
            .toResult()
            .distinctUntilChanged()
    }

    /**
     * The fields with a geometry as map polygons, each list whole (MapViewHolder's fieldItems):
     * FieldListCombiner over the fields and the chosen cultures, a field without one under the
     * name it compares with.
     */
    @JvmField
    val fieldItems: Lazy<Flow<List<PolygonClusterItem>>> = lazy {
        @Suppress("UNCHECKED_CAST")
        combine(
            fieldsUseCase.observeDevices(),
            (fieldsUseCase.getState() as Flow<List<String?>>).map { names -> names.map { it ?: context.getString(R.string.map_field_no_description) } },
            FieldListCombiner(this, null) as suspend (List<Field>, List<String>) -> List<PolygonClusterItem>,
        ).flowOn(Dispatchers.Default)
    }

    val devicesResult by lazy {
        devicesUseCase.getDeviceState().asResultFlow()
    }

    /** The account's devices as each load ends, which the map draws (MapViewHolder's devicesLoad). */
    @JvmField
    val devicesLoad: Lazy<Flow<Outcome<List<Device>>>> = lazy { devicesResult }

    val devicesFlow by lazy {
        devicesUseCase.observeDevices()
    }


    private val trackingStateResult by lazy {
        getTrackingStateUseCase.observeStatus().toResultFlow()
    }

    val subjectTypes = userUseCase.getSettings().map { it?.profileType }

    /**
     * Read-only view; the selection changes only through this class.
     */
    val selectedIdFlow: StateFlow<String?> = selectedId

    val selectedBeaconFlow: StateFlow<Beacon2?> = selectedBeacon

    val selectedFieldFlow: StateFlow<Field?> = selectedField

    /**
     * The device markers by device id, the same map that the selection updates; GpsTrackManager
     * keeps one renderer per device in it.
     */
    @JvmField
    val deviceMarkers: LinkedHashMap<String?, MarkerRenderer> = markers as LinkedHashMap<String?, MarkerRenderer>

    /** The field items on the map by field id, so a new field list is applied as a diff. */
    @JvmField
    val itemsById = LinkedHashMap<String, PolygonClusterItem>()

    /**
     * The selected device id under the names the map's Java handlers read and write it; all are
     * the one state that clearSelection resets.
     */
    @JvmField
    val selectedDeviceId: MutableStateFlow<String?> = selectedId

    @JvmField
    val deviceSelection: MutableStateFlow<String?> = selectedId

    @JvmField
    val deviceSelector: MutableStateFlow<String?> = selectedId

    /** The analytics use case, under the name the map screen and its handlers report through. */
    @JvmField
    val analytics: TrackingGateway = analyticsUseCase

    /** The devices the map filter lets through; null ids mean no filter is set. */
    @JvmField
    val trackFilter: Lazy<Flow<DeviceFilter>> = lazy {
        devicesUseCase.observeDevices().map { selection ->
            @Suppress("UNCHECKED_CAST")
            DeviceFilter((selection as Optional<List<String>>).toNullable())
        }
    }

    /** The map's settings: tracking mode, stored camera region, feedback prompt. */
    @JvmField
    val settings = MapViewSettings(mapSettingsUseCase, feedbackPreferencesUseCase)

    /** Where the map restores its camera region from when it is ready. */
    @JvmField
    val cameraRegionStore = CameraRegionStore(mapSettingsUseCase)

    /** The switch the tracking button turns the user's tracking on and off with. */
    @JvmField
    val tracking = LocationTracker(locationUseCase)

    @JvmField
    val locationTracker = LocationTracker(locationUseCase)

    /** Active while the user picks a position on the map. */
    @JvmField
    val locationPicker = LocationPicker()

    @JvmField
    val deviceInfo = DeviceInfo(context)

    /** The device's locations, for the map's location layer. */
    @Suppress("UNCHECKED_CAST")
    val locations: Flow<Location> by lazy { locationUseCase.observeLocations() as Flow<Location> }

    /**
     * Id of a field to select on the map, given from outside the map: the field use case's selected
     * field, which the field search sets. A selection on the map sets the same field (selectField),
     * which therefore is not given again.
     */
    @JvmField
    val fieldToSelect: LiveData<String?> = (fieldsUseCase.getRoute() as StateFlow<Field?>)
        .map { field -> field?.fieldId?.takeIf { it != selectedField.value?.fieldId } }
        .asLiveData()

    /** The field items on the map by field id (the same map as itemsById). */
    @JvmField
    val clusterItems: Map<String, PolygonClusterItem> = itemsById

    /** The store of the beacons' supply assignments, which the map screen lists. */
    val resourceRepository: app.repository.BeaconSupplyRepository
        get() = getSupplyAssignmentBeacon.resourceRepository

    /** The collector that keeps the beacon list up to date; replaced on each resume. */
    var updateJob: Job? = null

    /** The beacon store, which the map screen refreshes when it starts. */
    val repository: MqttBeaconRepository
        get() = beaconsUseCase

    /** The beacons with their resources, as the map screen's resource list last delivered them. */
    val beaconsResult = MutableStateFlow<app.beacon3.Result<List<Beacon2>>?>(null)

    /**
     * The beacon whose resources the map lists (chosen, or picked by default), which an action
     * notification opens the resource selection for.
     */
    @JvmField
    val resourceSelectionRequests: MutableStateFlow<Beacon2?> = selectedBeacon

    /** Whether location tracking is on, as Success per value; an error ends it with one Failure. */
    val trackingEnabled: io.reactivex.Observable<app.beacon3.Result<Boolean>>
        get() = locationUseCase.observeTracking()
            .map<app.beacon3.Result<Boolean>> { app.beacon3.Result.Success(it) }
            .onErrorReturn { app.beacon3.Result.Failure(it) }

    /** The signed-in user's profile type. */
    val deviceKind: Flow<DeviceKind.ProfileType> by lazy {
        userUseCase.getSettings().filterNotNull().map { it.profileType }
    }

    fun setSelectedField(field: Field?) {
        selectField(field)
    }

    /** Clears the device selection under the name the marker click handler uses. */
    fun clearState() {
        clearSelection()
    }

    /** A map drag by the user ends following the selected device. */
    fun onUserMovedMap() {
        clearSelection()
    }

    /** Location updates start once the permission is granted. */
    fun onLocationPermissionGranted() {
        locationUseCase.start()
    }

    /** Counts the tracking start, which decides when the feedback prompt is due. */
    fun prepareTracking() {
        feedbackPreferencesUseCase.incrementTrackingCount()
    }

    companion object {
        /** Adds one beacon section (header, then beacons or an add entry) to items. */
        @JvmStatic
        fun addBeaconItems(
            items: ArrayList<MapItem>,
            viewModel: BeaconMapViewModel,
            subjectType: DeviceKind.ProfileType,
            beacons: List<Beacon2>?,
            @StringRes title: Int,
            @StringRes empty: Int?,
            displayType: Beacon2.DisplayType
        ) {
            items.addBeaconSection(viewModel, subjectType, beacons, title, empty, displayType)
        }

        private fun ArrayList<MapItem>.addBeaconSection(
            viewModel: BeaconMapViewModel,
            subjectType: DeviceKind.ProfileType,
            beacons: List<Beacon2>?,
            @StringRes title: Int,
            @StringRes empty: Int?,
            displayType: Beacon2.DisplayType
        ) {
            // A section with no beacons and no placeholder text is left out entirely, header
            // included.
            if (beacons.isNullOrEmpty() && empty == null) return

            val context = viewModel.context
            val header = context.getString(title)
            add(MapItem.Header.BeaconsHeader(header))


            if (!beacons.isNullOrEmpty()) {
                this.addAll(beacons.map {
                    MapItem.SelectedBeacon(
                        it,
                        it.displayType,
                        when (subjectType) {
                            // The section's displayType decides this, not the beacon's own;
                            // beacons in a LOCATION section never need settings for these
                            // profiles.
                            DeviceKind.ProfileType.PERSON, DeviceKind.ProfileType.MACHINE ->
                                displayType != Beacon2.DisplayType.LOCATION
                            // Because this `when` is an expression over the enum, a new
                            // ProfileType will not compile until it is handled here.
                            DeviceKind.ProfileType.SCALE, DeviceKind.ProfileType.HARVESTER -> false
                        }
                    )
                })
            } else if (empty != null) {
                // An empty section still gets its header, followed by one add-beacon entry tagged
                // with the section's displayType.
                add(MapItem.AddItem.AddBeacon(context.getString(empty), displayType))
            }
        }
    }
}
