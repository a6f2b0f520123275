/*
 * Drives a Google map screen: once the map is ready, this controller becomes the map's click,
 * camera, my-location-button and location-source listener, restores the saved camera region, and
 * builds a polygon cluster manager plus a GPS track overlay. Locations from the view model are
 * stored in lastLocation and forwarded to the map's location layer, while field, device and
 * tracking-mode flows are collected whenever the lifecycle is started. Selecting a field turns
 * tracking off, shows the field's info window and animates the camera to the polygon. Map taps or
 * user drags clear that selection. Rotation-vector events, while headingEnabled is set, feed
 * bearings into updateCamera, which waits for a first location. Most members depend on onMapReady
 * having run, since googleMap and the managers stay null until then.
 */
package app.map

import de.mimetro.active.R
import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.beacon3.Device
import app.beacon3.Field
import app.beacon3.Geometry
import app.beacon3.TrackingMode
import app.map.cluster.PolygonClusterItem
import app.map.cluster.PolygonClusterRenderer
import app.map.gps.GpsTrackManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.GoogleMap.OnMapClickListener
import com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import app.viewmodel2.Outcome
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import settings.MapSettingsViewModel

/**
 * onLatLngSelected receives tapped positions only while the view model's location picker is
 * active. The smaller of the two padding values is used when the camera is fitted to a field.
 */
class MapController(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    @JvmField val mapViewModel: BeaconMapViewModel,
    private val mapSettingsViewModel: MapSettingsViewModel,
    private val onLatLngSelected: (LatLng) -> Unit,
    private val boundsPaddingHorizontal: Int,
    private val boundsPaddingVertical: Int
) : OnMapReadyCallback, OnMapClickListener, LocationSource, OnCameraMoveStartedListener,
    SensorEventListener, OnCameraIdleListener, OnMyLocationButtonClickListener,
    map.MapController,
    OnCameraMoveListener {
    /**
     * Null until onMapReady, so every use goes through a null check.
     */
    @JvmField
    var googleMap: GoogleMap? = null
    /**
     * The latest position from mapViewModel.locations. updateCamera does nothing while this is
     * null.
     */
    private var lastLocation: Location? = null
    /**
     * Set by activate and cleared by deactivate. Locations reach the map's blue dot only while it
     * is set.
     */
    private var locationChangeListener: LocationSource.OnLocationChangedListener? = null
    @JvmField var clusterManager: ClusterManager<PolygonClusterItem>? = null
    @JvmField var featureManager: PolygonClusterRenderer? = null
    @JvmField var overlayManager: GpsTrackManager? = null
    @JvmField var headingEnabled = false
    @JvmField var lastHeading: Float = 0F
    /**
     * Added in degrees to the sensor azimuth before it is used as the camera bearing.
     */
    private var headingOffset = 0F
    /**
     * True after selectField and false after clearSelection. It decides whether a map tap clears
     * the selection or goes to the location picker.
     */
    private var selectionMode = false
    private var pendingPadding: Int = 0
    private var pendingCameraZoom: Int = 0
    private var pendingMapPadding: Int = 0

    /** The map's padding on top, bottom and right, in px, kept so later calls can keep a side. */
    var mapTopPadding: Int = 0
    var mapBottomPadding: Int = 0
    var mapRightPadding: Int = 0
    /**
     * Assigned in onMapReady. selectField reads it only after finding a rendered marker, which
     * also needs the renderer created there.
     */
    private lateinit var mapInfoWindowManager: MapMarkerController
    @JvmField var sensorManager: SensorManager? = null
    @JvmField var rotationSensor: Sensor? = null
    /**
     * A 16-element matrix, which getRotationMatrixFromVector and getOrientation both accept. It is
     * reused on every sensor event.
     */
    private val rotationMatrix = FloatArray(16)
    private val debouncer = io.reactivex.disposables.CompositeDisposable()
    /**
     * Always returns true, so the map's default marker handling (centring and its own info window)
     * is skipped. Markers without a cluster item select nothing.
     */
    @JvmField val clusterClickListener: (Marker) -> Boolean = { marker ->
        featureManager?.getClusterItem(marker)?.let { selectField(it.field.id) }
        true
    }

    /**
     * Either value may be null: there may be no sensor service, or the device may lack a
     * rotation-vector sensor.
     */
    init {
        val systemSensorManager: SensorManager? =
            context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensorManager = systemSensorManager
        rotationSensor = systemSensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    }

    /**
     * With a selection, a tap only clears it. Without one, the position is passed on only when the
     * picker is active.
     */
    override fun onMapClick(position: LatLng) {
        if (!selectionMode) {
            if (mapViewModel.locationPicker.isActive()) {
                onLatLngSelected(position)
            }
        } else {
            clearSelection()
        }
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        this.locationChangeListener = listener
    }

    override fun deactivate() {
        locationChangeListener = null
    }

    /**
     * Re-clusters the markers for the new viewport once the camera stops.
     */
    override fun onCameraIdle() {
        if (googleMap != null) {
            clusterManager?.onCameraIdle()
        }
    }

    override fun onCameraMove() {
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Only user gestures count. Camera moves started by selectField or updateCamera report
        // other reasons, so they keep tracking and the selection intact.
        if (reason == OnCameraMoveStartedListener.REASON_GESTURE) {
            // Needed to disable tracking if the user drags the map around
            mapSettingsViewModel.run {
                if (settings.getTrackingMode() != TrackingMode.NONE) {
                    settings.setTrackingMode(TrackingMode.NONE)
                }
                clearSelection()

                mapViewModel.onUserMovedMap()
            }
        }
    }

    override fun onMyLocationButtonClick(): Boolean {
        clearSelection()

        // Each click switches to the next tracking mode
        mapSettingsViewModel.run {
            // Cycles NONE, FOLLOW, FOLLOW_WITH_HEADING, then back to NONE. Returning false leaves
            // the map's default button behaviour in place.
            when (settings.getTrackingMode()) {
                TrackingMode.NONE -> settings.setTrackingMode(TrackingMode.FOLLOW)
                TrackingMode.FOLLOW -> settings.setTrackingMode(TrackingMode.FOLLOW_WITH_HEADING)
                TrackingMode.FOLLOW_WITH_HEADING -> settings.setTrackingMode(TrackingMode.NONE)
            }
        }

        return false
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        // The my-location layer is fed only through activate and locationChangeListener, not by
        // the map's own provider.
        map.setLocationSource(this)
        map.isMyLocationEnabled = true
        map.setOnMapClickListener(this)
        map.setOnCameraMoveStartedListener(this)
        map.setOnCameraIdleListener(this)
        map.setOnMyLocationButtonClickListener(this)
        map.setOnCameraMoveListener(this)
        // The built-in location button, toolbar, compass and tilt are turned off.
        map.uiSettings.run {
            isMyLocationButtonEnabled = false
            isMapToolbarEnabled = false
            isCompassEnabled = false
            isTiltGesturesEnabled = false
        }

        googleMap = map
        val lightStyle = MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style_light)
        val darkStyle = MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style)

        // Both styles are loaded once. The collector switches between them on every darkMode
        // emission while the lifecycle is started.
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            mapSettingsViewModel.darkMode.collect { isDark ->
                map.setMapStyle(if (isDark) darkStyle else lightStyle)
            }
        }

        // The renderer needs both the map and the manager, so it is created right after the
        // manager and registered as its renderer.
        val manager = ClusterManager<PolygonClusterItem>(context, map)
        clusterManager = manager
        googleMap?.let { currentMap ->
            val renderer = PolygonClusterRenderer(context, currentMap, manager, mapViewModel)
            featureManager = renderer
            manager.setRenderer(renderer)
        }

        overlayManager = GpsTrackManager(map, lifecycleOwner, mapViewModel, context)

        // The saved region is applied with moveCamera, so the map opens there without animation.
        val region = mapViewModel.cameraRegionStore.load()
        val center = LatLng(region.center.latitude, region.center.longitude)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, region.zoom))

        mapInfoWindowManager = MapMarkerController(context, map, clusterManager)

        // Marker clicks flow from the map to clusterManager.onMarkerClick, then to the marker
        // collection, and finally to clusterClickListener. Without a cluster manager, the click
        // returns false.
        clusterManager?.markerCollection?.setOnMarkerClickListener(clusterClickListener)

        googleMap?.setOnMarkerClickListener { marker ->
            clusterManager?.onMarkerClick(marker) ?: false
        }

        lifecycleOwner.lifecycleScope.launchWhenStarted {
            mapViewModel.locations.collect { location ->
                lastLocation = location
                locationChangeListener?.onLocationChanged(location)
            }
        }

        // Null ids are ignored, so clearing the value in the view model does not clear the map
        // selection.
        mapViewModel.fieldToSelect.observe(lifecycleOwner) { fieldId ->
            if (fieldId != null) {
                selectField(fieldId)
            }
        }

        // The fields are drawn as polygons, the account's devices as they load, and each tracking
        // mode is applied (heading sensor, camera). These are the fields, devices and tracking-mode
        // parts of the map's subscriptions (SubscriptionCollector), whose other collectors are not
        // in the build yet.
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each collector object is cast to the suspend function type that onEach expects. All
            // three run as children of this block's coroutine.
            @Suppress("UNCHECKED_CAST")
            val drawFields = DeviceListCollector(this@MapController, null) as suspend (List<PolygonClusterItem>) -> Unit
            // The flows are read from .value once, when the block starts.
            mapViewModel.fieldItems.value.onEach(drawFields).launchIn(this)
            @Suppress("UNCHECKED_CAST")
            val drawDevices = DevicesLoadCollector(this@MapController, null) as suspend (Outcome<List<Device>>) -> Unit
            mapViewModel.devicesLoad.value.onEach(drawDevices).launchIn(this)
            @Suppress("UNCHECKED_CAST")
            val applyTrackingMode = TrackingModeCollector(this@MapController, null) as suspend (TrackingMode) -> Unit
            mapSettingsViewModel.settings.trackingMode().onEach(applyTrackingMode).launchIn(this)
        }
    }

    /**
     * Resets the flag, the renderer highlight and the view model's selected field together, so
     * they stay in step.
     */
    fun clearSelection() {
        selectionMode = false
        featureManager?.clearSelection()
        mapViewModel.setSelectedField(null)
    }

    /**
     * Tracking is switched off first, so a following camera does not pull the view away from the
     * field.
     */
    fun selectField(id: String) {
        mapSettingsViewModel.settings.setTrackingMode(TrackingMode.NONE)
        val field = mapViewModel.clusterItems[id]?.field
        mapViewModel.setSelectedField(field)
        selectionMode = true
        // A marker exists only if the renderer has drawn this field's item. Otherwise the code
        // falls through to a zoom without an info window.
        val marker = featureManager?.itemsById?.get(id)?.clusterMarker
        val item = if (marker != null) featureManager?.getClusterItem(marker) else null
        if (marker != null && item != null) {
            marker.isVisible = true
            val infoWindowManager = mapInfoWindowManager
            val selected = item.field
            marker.title = selected.name

            // The snippet stays null when the field has no area.
            var snippet: String? = null
            val area = selected.area
            if (area != null) {
                val infoContext = infoWindowManager.context
                val areaText = String.format(infoContext.getString(2131886392), area.toFloat())
                val description = selected.description
                // When the field has no description, a string resource takes its place above the
                // area line.
                snippet = if (description == null) {
                    infoContext.getString(2131886294) + "\n" + areaText
                } else {
                    description + "\n" + areaText
                }
            }

            marker.snippet = snippet
            // The window is hidden, and the marker stored, before showing it again. This rebuilds
            // the info window for this marker with the new title and snippet.
            marker.hideInfoWindow()

            // The info window is drawn for the marker stored here
            infoWindowManager.selectedMarker = marker

            marker.showInfoWindow()

            // Hide the marker itself while its info window is shown
            marker.alpha = 0F

            // The previous highlight is cleared before the selected item is highlighted, so only
            // one item stays marked.
            featureManager?.let { renderer ->
                renderer.clearSelection()
                renderer.itemsById[selected.id]?.let { renderer.selectItem(it) }
            }
            zoomToGeometry(selected)
            return
        }

        // Fallback when no marker is drawn: only the camera moves.
        mapViewModel.clusterItems[id]?.let { zoomToGeometry(it.field) }
    }

    /**
     * Expects a polygon with at least one point. Any other geometry fails the cast, and an empty
     * builder throws on build. With horizontal padding 48 and vertical padding 32, the bounds are
     * fitted with 32 px on every side.
     */
    private fun zoomToGeometry(field: Field) {
        val polygon = LatLngBounds.Builder()
        (field.geometry as Geometry.Polygon).points.forEach {
            polygon.include(LatLng(it.latitude, it.longitude))
        }

        googleMap?.let { map ->
            val polygonBounds = polygon.build()
            map.animateCamera(
                CameraUpdateFactory.newLatLngBounds(polygonBounds, minOf(boundsPaddingHorizontal, boundsPaddingVertical))
            )
        }
    }

    fun updateCamera(bearing: Float) {
        val location = lastLocation
        val latLng = if (location != null) LatLng(location.latitude, location.longitude) else null
        val map = googleMap
        if (map != null && latLng != null) {
            // For example, tracking at zoom 11 raises the zoom to 14, while zoom 16 is kept. With
            // tracking off, the current zoom is always kept.
            val currentZoom = map.cameraPosition.zoom
            // While tracking, zoom in to at least level 14
            val zoom =
                if (mapSettingsViewModel.settings.getTrackingMode() != TrackingMode.NONE && currentZoom < 14f) 14f
                else currentZoom
            val tilt = map.cameraPosition.tilt
            val position = CameraPosition(latLng, zoom, tilt, bearing)

            // In heading mode, each sensor update jumps the camera at once instead of starting an
            // animation.
            if (mapSettingsViewModel.settings.getTrackingMode() == TrackingMode.FOLLOW_WITH_HEADING) {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(position))
            } else {
                map.animateCamera(CameraUpdateFactory.newCameraPosition(position))
            }
        }
    }

    /** Heading updates of the follow-with-heading mode; the map screen stops them when it stops. */
    val heading = Heading()

    /**
     * Only clears headingEnabled. Sensor listener registration is handled outside this class.
     */
    inner class Heading {
        /** Turns heading updates off, so sensor events no longer move the camera. */
        fun stop() {
            headingEnabled = false
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    /**
     * The azimuth in radians is turned into degrees and shifted by headingOffset. The result is
     * compared with the last bearing that actually moved the camera. With lastHeading at 90, a new
     * value of 90.8 is skipped, while 91.5 moves the camera and becomes the new lastHeading. Slow
     * drift therefore builds up until it passes one degree.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR && headingEnabled) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
            val orientation = FloatArray(3)
            SensorManager.getOrientation(rotationMatrix, orientation)
            val heading = (Math.toDegrees(orientation[0].toDouble()) + headingOffset).toFloat()
            // Ignore heading changes of one degree or less
            if (Math.abs(lastHeading - heading) > 1.0F) {
                lastHeading = heading
                updateCamera(heading)
            }
        }
    }
}
