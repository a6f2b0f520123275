/*
 * Hosts a Google map with a tracking-details panel. onCreateView binds the layout by hand, and
 * onViewCreated wires the clicks, the bottom sheet or its alternative layout, and a snackbar. It
 * also builds a MapController once the first layout gives the view its size. BeaconMapViewModel
 * and MapSettingsViewModel come lazily from the factories at the bottom, scoped to an activity or
 * to the fragment. onResume restarts a resource-list collector in the view model's scope, onStop
 * saves the camera region, and onDestroy drops map, cluster and adapter references.
 * updateTrackingLayout, updateBottomMargin and updateMapPadding share the controller's padding
 * fields, so margin changes and map padding move together.
 */
package app.map

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.firebase_auth_api.ie_2
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.mimetro.active.R
import de.mimetro.active.gui.beacon_selection.ResourceListActivity
import de.mimetro.active.gui.resource_selection.ResourceSelectionActivity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.analytics.AnalyticsEvent as AnalyticsAction
import app.analytics.events.AnalyticsEvent
import app.beacon3.Beacon2
import app.beacon3.MapRegion
import app.beacon3.Position
import app.beacon3.TrackingMode
import app.databinding.FragmentBeaconMapBinding
import app.fieldlist.FieldSearchActivity
import app.gui.base.AbstractFragment
import app.listeners.PrimaryActionClickListener
import app.notification.ActionNotificationData
import app.notification.DefaultNotificationData
import app.notification.EquipmentNotificationData
import app.notification.MachineNotificationData
import app.progress.FeedbackSnackbar
import app.progress.FeedbackSnackbarView
import app.resources.ResourceFlowHandler
import app.resources.ResourceListFlow
import app.ui.clicks.ClickHandler
import app.ui.clicks.ClickHandler2
import app.util.DisposableBag
import app.map.NoActivityProvider as NullProvider
import settings.MapSettingsViewModel
import ui.binding.TrackingDetailsBinding

/**
 * Request code passed when asking for the notification permission on API 33 and up.
 */
private const val NOTIFICATION_PERMISSION_REQUEST_CODE: Int = 1337

/**
 * Most view access goes through binding, which only onCreateView sets, so methods that read it
 * must run after the view was created.
 */
open class BeaconMapFragment : AbstractFragment() {

    /**
     * Assigned only after every required view is found in onCreateView; onDestroy still reads it
     * to detach the list adapter.
     */
    lateinit var binding: FragmentBeaconMapBinding

    /**
     * Created on first access by ResourceViewModelFactory, which uses an activity store or the
     * fragment's store depending on what NullProvider returns; NoOpInitializer does nothing with
     * the new instance.
     */
    val viewModel: BeaconMapViewModel by lazy(ResourceViewModelFactory(NullProvider, this, NoOpInitializer))
    /**
     * Built the same way by BeaconViewModelFactory and also exposed as settingsViewModel for the
     * started-state collector.
     */
    val beaconViewModel: MapSettingsViewModel by lazy(BeaconViewModelFactory(NullProvider, this, NoOpInitializer2))
    /**
     * Disposed in onDestroy, right after super.onDestroy.
     */
    val disposables = DisposableBag()

    /**
     * Built in the first layout callback of onViewCreated, once the view's width and height are
     * known; it is null before that, so every use here goes through a safe call.
     */
    var mapController: MapController? = null
    /**
     * Created at the start of onViewCreated and attached to the beacon list only after the first
     * layout; onDestroy clears both the field and the list's adapter.
     */
    var beaconListAdapter: BeaconListAdapter? = null
    /**
     * Built at the end of onViewCreated; feedBackSnackbar reads it with !!, so snackbar callbacks
     * must not run before that.
     */
    var snackbar: FeedbackSnackbar? = null

    var updateJob: Job? = null

    /** Keeps the beacon list in step with the tracked items while tracking is on. */
    var selectionJob: Job? = null

    /** The map settings view model under the name the started-state collector reads it by. */
    val settingsViewModel: MapSettingsViewModel
        get() = beaconViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required view is resolved by id in turn; before each lookup missingId,
        // missingButtonId or missingDetailsId is set to that id, so a failed lookup reports its
        // resource name in a NullPointerException.
        val view = inflater.inflate(2131492963, container, false)
        // Optional: a null result is kept and later makes the fragment skip the bottom sheet and
        // centre the empty-list warning instead.
        val bottomSheetIndicator = ViewBindings.findChildViewById<View>(view, 2131296382)
        var missingId = 2131296432
        val contentFrame = ViewBindings.findChildViewById<FrameLayout>(view, 2131296432)
        if (contentFrame != null) {
            // The root is cast directly and passed as two separate binding arguments.
            val rootLayout = view as CoordinatorLayout
            missingId = 2131296641
            val buttonsView = ViewBindings.findChildViewById<View>(view, 2131296641)
            if (buttonsView != null) {
                var missingButtonId = 2131296671
                // All four button views must exist inside the buttons group; their ids are looked
                // up in buttonsView, not in the root.
                val firstButton = ViewBindings.findChildViewById<FloatingActionButton>(buttonsView, 2131296671)
                if (firstButton != null) {
                    missingButtonId = 2131296767
                    val secondButton = ViewBindings.findChildViewById<FloatingActionButton>(buttonsView, 2131296767)
                    if (secondButton != null) {
                        missingButtonId = 2131296769
                        val thirdButton = ViewBindings.findChildViewById<FloatingActionButton>(buttonsView, 2131296769)
                        if (thirdButton != null) {
                            missingButtonId = 2131296927
                            val extendedButton =
                                ViewBindings.findChildViewById<ExtendedFloatingActionButton>(buttonsView, 2131296927)
                            if (extendedButton != null) {
                                // Wraps the group and the four buttons; the rest of the fragment
                                // reaches them through mapButtons' members t, u, v and w with
                                // casts.
                                val mapButtons = ie_2(
                                    buttonsView as ConstraintLayout,
                                    firstButton,
                                    secondButton,
                                    thirdButton,
                                    extendedButton
                                )
                                // Not checked for null; the binding keeps whatever is found, and
                                // setGuidelinePercent later uses a safe call.
                                val guideline = ViewBindings.findChildViewById<Guideline>(view, 2131296640)
                                missingId = R.id.map_fragment
                                val mapContainer =
                                    ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.map_fragment)
                                if (mapContainer != null) {
                                    missingId = 2131297001
                                    val detailsView = ViewBindings.findChildViewById<View>(view, 2131297001)
                                    if (detailsView != null) {
                                        var missingDetailsId = 2131296373
                                        // Children of the details view are looked up inside it,
                                        // and a missing one is reported through detailsView's
                                        // resources with missingDetailsId.
                                        val warning = ViewBindings.findChildViewById<TextView>(detailsView, 2131296373)
                                        if (warning != null) {
                                            missingDetailsId = 2131296573
                                            val expandIcon =
                                                ViewBindings.findChildViewById<ImageView>(detailsView, 2131296573)
                                            if (expandIcon != null) {
                                                missingDetailsId = 2131296642
                                                val beaconList =
                                                    ViewBindings.findChildViewById<RecyclerView>(detailsView, 2131296642)
                                                if (beaconList != null) {
                                                    missingDetailsId = com.yalantis.ucrop.R.id.title
                                                    // The title view must exist, but it is not kept in
                                                    // TrackingDetailsBinding.
                                                    if (ViewBindings.findChildViewById<TextView>(
                                                            detailsView,
                                                            com.yalantis.ucrop.R.id.title
                                                        ) != null
                                                    ) {
                                                        missingDetailsId = 2131296992
                                                        val motionLayout =
                                                            ViewBindings.findChildViewById<MotionLayout>(detailsView, 2131296992)
                                                        if (motionLayout != null) {
                                                            val trackingDetails = TrackingDetailsBinding(
                                                                warning,
                                                                expandIcon,
                                                                beaconList,
                                                                motionLayout
                                                            )
                                                            missingId = 2131297002
                                                            val trackingDetailsContainer =
                                                                ViewBindings.findChildViewById<FrameLayout>(view, 2131297002)
                                                            if (trackingDetailsContainer != null) {
                                                                binding = FragmentBeaconMapBinding(
                                                                    rootLayout,
                                                                    bottomSheetIndicator,
                                                                    contentFrame,
                                                                    rootLayout,
                                                                    mapButtons,
                                                                    guideline,
                                                                    mapContainer,
                                                                    trackingDetails,
                                                                    trackingDetailsContainer
                                                                )
                                                                return rootLayout
                                                            }
                                                            // Reached only when the tracking details container
                                                            // is missing; missingId still holds its id at this
                                                            // point.
                                                            throw NullPointerException(
                                                                "Missing required view with ID: " +
                                                                    view.resources.getResourceName(missingId)
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Reached when any required child of the details view is
                                        // missing, for example an absent beacon list leaves
                                        // missingDetailsId at the list's id.
                                        throw NullPointerException(
                                            "Missing required view with ID: " +
                                                detailsView.resources.getResourceName(missingDetailsId)
                                        )
                                    }
                                }
                                // Covers a missing map container or details view, since missingId
                                // was set to that id just before its lookup.
                                throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                )
                            }
                        }
                    }
                }
                // Covers any of the four buttons missing inside the buttons group.
                throw NullPointerException(
                    "Missing required view with ID: " + buttonsView.resources.getResourceName(missingButtonId)
                )
            }
        }
        // Covers a missing content frame or buttons group, the two outermost lookups.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()

        // Releases what the controller holds, so markers, sensors and map content are not kept
        // after the fragment is destroyed.
        mapController?.apply {
            clusterManager?.let { manager ->
                val items = manager.items
                // Each cluster item drops its marker and data before the item map is emptied and
                // the map is cleared.
                for (item in items.values) {
                    item.marker = null
                    item.data = null
                }
                items.clear()
            }
            sensorManager = null
            rotationSensor = null
            featureManager = null
            googleMap?.clear()
            mapController = null
        }

        beaconListAdapter = null
        // Detaching the adapter from the RecyclerView, after nulling the field, leaves the list
        // without a reference to the fragment's click listener.
        binding.trackingDetails.beaconList.adapter = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked, and only for request code 1; an empty result, a
        // denial or another code leaves tracking untouched.
        if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) && (1 == requestCode)) {
            val mapViewModel = viewModel
            // On a grant the view model is told first, then tracking switches to FOLLOW mode and
            // the location tracker is started.
            mapViewModel.onLocationPermissionGranted()
            mapViewModel.mapState.setTrackingMode(TrackingMode.FOLLOW)
            mapViewModel.locationTracker.setActive(true)
        }
    }

    override fun onResume() {
        super.onResume()
        val mapViewModel = viewModel
        // Cancels the collector from the previous resume so that two never feed the list at once.
        // Because the job runs in viewModelScope, it keeps running after onPause until the next
        // onResume or until the view model is cleared.
        mapViewModel.updateJob?.cancel()
        val repository = mapViewModel.resourceRepository
        // Wraps the DAO's resource stream together with the repository.
        val resourceFlow = ResourceListFlow(repository.dao.observeResources(), repository)
        // Upstream errors go to ResourceFlowHandler through catch, and distinctUntilChanged drops
        // a list equal to the previous one, so BeaconListCollector sees each change once.
        val items = resourceFlow.catch(ResourceFlowHandler(null)).distinctUntilChanged()
        mapViewModel.updateJob = items.onEach(BeaconListCollector(mapViewModel, null))
            .launchIn(mapViewModel.viewModelScope)
    }

    override fun onStop() {
        mapController?.apply {
            // Stops the heading source and unregisters the controller itself as a sensor listener
            // before the camera is saved.
            heading.stop()
            sensorManager?.unregisterListener(this)

            googleMap?.apply {
                // Stores the camera target with the current time, the zoom truncated to an Int
                // (15.8 becomes 15) and the bearing widened to Double, through
                // mapViewModel.mapState.
                val region = MapRegion(
                    Position(
                        System.currentTimeMillis(),
                        cameraPosition.target.latitude,
                        cameraPosition.target.longitude
                    ),
                    cameraPosition.zoom.toInt(),
                    cameraPosition.bearing.toDouble()
                )

                mapViewModel.mapState.saveRegion(region)
            }
        }

        // super.onStop runs last, after the sensors are released and the region is saved.
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping an add or selected resource item opens the resource selection for its beacon,
        // and an add or selected beacon item opens the resource list for its display type; other
        // item kinds are ignored.
        beaconListAdapter = BeaconListAdapter(
            object : BeaconListAdapter.ItemClickListener {
                override fun onItemClick(item: MapItem) {
                    when (item) {
                        is MapItem.AddItem.AddResource -> openResourceSelection(item.beacon)
                        is MapItem.SelectedResource -> openResourceSelection(item.beacon)
                        is MapItem.AddItem.AddBeacon -> openResourceList(item.displayType)
                        is MapItem.SelectedBeacon -> openResourceList(item.displayType)
                        else -> {}
                    }
                }
            })

        binding.apply {
            // The controller needs the view's laid-out width and height, so it is built in a
            // layout listener rather than directly here.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first so the setup below runs on the first
                    // layout only; otherwise each layout would create another controller and map
                    // request.
                    v.removeOnLayoutChangeListener(this)

                    val controller = MapController(
                        viewLifecycleOwner,
                        view.context,
                        viewModel,
                        beaconViewModel,
                        MapControllerListener(this@BeaconMapFragment),
                        view.width,
                        view.height
                    )
                    mapController = controller

                    (childFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment)?.getMapAsync(
                        controller
                    )

                    val listLayoutManager = LinearLayoutManager(context)
                    // The beacon list gets its layout manager and adapter only here, with item
                    // animations turned off.
                    binding.trackingDetails.beaconList.apply {
                        itemAnimator = null
                        layoutManager = listLayoutManager
                        adapter = beaconListAdapter
                    }

                    (binding.mapButtons.v as FloatingActionButton).setOnClickListener(
                        ClickHandler2(5, this@BeaconMapFragment)
                    )
                }
            })

            (mapButtons.u as FloatingActionButton).setOnClickListener(
                PrimaryActionClickListener(7, this@BeaconMapFragment)
            )
            // The field search runs as a screen of its own; the field picked there becomes the
            // selected field, which the map shows (the view model's fieldToSelect).
            mapButtons.t.findViewById<View>(R.id.map_fab_search).setOnClickListener {
                startActivity(Intent(requireContext(), FieldSearchActivity::class.java))
            }

            // Without the indicator there is no bottom sheet, and the warning's vertical bias is
            // set to 0.5 so it sits midway in its constraints.
            if (bottomSheetIndicator == null) {
                val warning = trackingDetails.beaconTrackingWarning
                val alternativeLayoutParams = (warning.layoutParams as ConstraintLayout.LayoutParams).apply {
                    verticalBias = 0.5f
                }
                warning.layoutParams = alternativeLayoutParams
            } else {
                val context = rootLayout.context
                // With the indicator the details container becomes a bottom sheet. Gesture insets
                // are ignored, the slide listener gets the binding and the container's background,
                // and the expand icon toggles the sheet. The background must be a GradientDrawable
                // or the cast throws.
                val bottomSheetBehavior = BottomSheetBehavior.from(trackingDetailsContainer)
                val bottomSheetBackground = trackingDetailsContainer.background as GradientDrawable
                bottomSheetBehavior.isGestureInsetBottomIgnored = true
                val listener = BottomSheetSlideListener(binding, bottomSheetBackground, context)
                bottomSheetBehavior.addBottomSheetCallback(listener)
                trackingDetails.expandIcon.setOnClickListener(ClickHandler(7, bottomSheetBehavior))
            }

            // Nearest CoordinatorLayout wins; otherwise the content frame or the outermost FrameLayout
            var current: View = rootLayout
            // The host must be an AppCompatActivity, or this cast throws.
            val hostActivity = activity as AppCompatActivity
            var parent: ViewGroup? = null
            // rootLayout is itself a CoordinatorLayout, so the first pass stops on it and the
            // snackbar's parent is the fragment's root.
            while (true) {
                if (current is CoordinatorLayout) {
                    parent = current
                    break
                }
                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) {
                        parent = current
                        break
                    }
                    parent = current
                }
                // Climbing ends when a parent is not a View, such as at the top of the view
                // hierarchy.
                current = current.parent as? View ?: break
            }
            if (parent == null) {
                throw IllegalArgumentException("No suitable parent found from the given view.")
            }

            // Shown for 10000 ms.
            snackbar = FeedbackSnackbar(parent, FeedbackSnackbarView(parent.context), hostActivity).apply {
                setDuration(10000)
                setAnimationMode(0)
            }
        }

        // The collector runs only while the view is at least STARTED, suspends when it drops below
        // that and ends with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(ObserveViewModelCollector(this, null))

        // Asked only on API 33 and up, where POST_NOTIFICATIONS is a runtime permission, and only
        // while it is not granted (0 is PERMISSION_GRANTED).
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") != 0
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf("android.permission.POST_NOTIFICATIONS"),
                NOTIFICATION_PERMISSION_REQUEST_CODE
            )
        }

        // The launching intent arrives in the fragment arguments under intentFromMainActivity; the
        // notification branch runs only if that intent carries DATA_START_FROM_NOTIFICATION.
        val startIntent = arguments?.getParcelable<Intent>("intentFromMainActivity")
        if (startIntent != null && startIntent.hasExtra("DATA_START_FROM_NOTIFICATION")) {
            val key = "DATA_START_FROM_NOTIFICATION"
            // Each supported payload type is tried in turn; a failing read counts as absent
            val data: Parcelable? =
                try {
                    // The order is default, machine, equipment, action, and the first type that
                    // matches wins; a payload of any other type ends as null.
                    startIntent.getParcelableExtra<Parcelable>(key) as? DefaultNotificationData
                } catch (e: Exception) {
                    null
                } ?: try {
                    startIntent.getParcelableExtra<Parcelable>(key) as? MachineNotificationData
                } catch (e: Exception) {
                    null
                } ?: try {
                    startIntent.getParcelableExtra<Parcelable>(key) as? EquipmentNotificationData
                } catch (e: Exception) {
                    null
                } ?: try {
                    startIntent.getParcelableExtra<Parcelable>(key) as? ActionNotificationData
                } catch (e: Exception) {
                    null
                }

            // Default data and null open nothing. Equipment and machine payloads open the resource
            // list for that display type, and an action payload starts NotificationActionJob in
            // the view's lifecycle scope.
            when (data) {
                is EquipmentNotificationData -> openResourceList(Beacon2.DisplayType.EQUIPMENT)
                is MachineNotificationData -> openResourceList(Beacon2.DisplayType.MACHINE)
                is ActionNotificationData ->
                    viewLifecycleOwner.lifecycleScope.launch(block = NotificationActionJob(this, null))
            }
            // Runs for every notification start, even when no payload type matched; it has an
            // effect only in the layout with a bottom-sheet indicator.
            expandBottomSheet()
        }
    }

    /**
     * Passed as the onCreated hook of ResourceViewModelFactory and leaves the new view model
     * unchanged.
     */
    object NoOpInitializer : (ViewModel) -> Unit {
        override fun invoke(viewModel: ViewModel) {
        }
    }

    /**
     * Passed as the onCreated hook of BeaconViewModelFactory and leaves the new view model
     * unchanged.
     */
    object NoOpInitializer2 : (ViewModel) -> Unit {
        override fun invoke(viewModel: ViewModel) {
        }
    }

    /** The feedback snackbar built in onViewCreated, under the name the tracking handlers use. */
    val feedBackSnackbar: FeedbackSnackbar
        get() = snackbar!!

    /**
     * The start/stop button's click: turns tracking off when it is on, otherwise on, asking for
     * the location permission first (see PermissionClickListener).
     */
    fun onFabClick(isTracking: Boolean) {
        // The start/stop fab is read from binding, so this works only while the view exists.
        PermissionClickListener(this, isTracking).onClick(binding.startStopFab)
    }

    /** The profile fab's click: opens the profile, where the profile type is changed. */
    fun onFabStyleClick(fab: View) {
        startActivity(Intent(fab.context, de.mimetro.active.gui.profile.ProfileActivity::class.java))
    }

    /** Lifts the map above the shown feedback snackbar, by its height plus 8 px. */
    fun onFeedbackShown() {
        // For example, a 120 px snackbar gives a 128 px bottom margin and a 128 px map bottom
        // padding; feedBackSnackbar throws if the snackbar was never built.
        updateBottomMargin(feedBackSnackbar.view.height + 8, true)
    }

    /** Drops the margin again once the snackbar is gone, unless the tracking details are shown. */
    fun onFeedbackDismissed() {
        // While the tracking details are visible, the margin set by updateTrackingLayout is left
        // in place rather than reset to 0.
        if (binding.trackingDetailsContainer.visibility != View.VISIBLE) {
            updateBottomMargin(0, false)
        }
    }

    fun updateBeaconList(items: List<MapItem>) {
        // The warning shows only for an empty list, and the adapter, once created, gets the items
        // either way.
        binding.trackingDetails.beaconTrackingWarning.visibility =
            if (items.isEmpty()) View.VISIBLE else View.GONE
        beaconListAdapter?.submitList(items)
    }

    /**
     * Sets both the bottom margin of mapButtons.t's layout and the map's bottom padding to
     * additionalMapPadding when isVisible is true, and both to 0 otherwise.
     */
    fun updateBottomMargin(
        additionalMapPadding: Int, isVisible: Boolean
    ) {
        val mainLayout = binding.rootLayout
        // Started before the params change, so the margin shift is animated on the next layout of
        // rootLayout.
        TransitionManager.beginDelayedTransition(mainLayout, null)
        val mapViewContainer = binding.mapButtons.t as ConstraintLayout

        val bottomMargin =
            if (isVisible) additionalMapPadding else 0

        val params = mapViewContainer.layoutParams as ViewGroup.MarginLayoutParams
        // Only the bottom margin changes; the left, top and right margins are kept.
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin)

        updateMapPadding(if (isVisible) additionalMapPadding else 0)

        // Reassigning the params is what requests a new layout; changing the margins alone would
        // not.
        mapViewContainer.layoutParams = params
    }

    /**
     * Each argument left at -1 keeps the controller's stored value, so callers pass only what
     * changes; updateMapPadding(rightPadding = 300) keeps top and bottom and sets right to 300.
     */
    fun updateMapPadding(
        bottomPadding: Int = -1, rightPadding: Int = -1, topPadding: Int = -1
    ) {
        mapController?.apply {
            // Left padding is recomputed on every call as a quarter of mapButtons.w's width, so 56
            // px gives 14.
            val padding = (binding.mapButtons.w as FloatingActionButton).width / 4
            mapTopPadding = if (topPadding > -1) topPadding else mapTopPadding
            mapBottomPadding = if (bottomPadding > -1) bottomPadding else mapBottomPadding
            mapRightPadding = if (rightPadding > -1) rightPadding else mapRightPadding
            // If the map is not ready yet nothing is applied, but the stored values still change
            // and are used by the next call.
            googleMap?.setPadding(
                padding,
                mapTopPadding,
                mapRightPadding,
                mapBottomPadding
            )
        }
    }

    fun openResourceList(displayType: Beacon2.DisplayType) {
        // Each opening is tracked as CHANGE_ACTIVE_BEACON_MAP before ResourceListActivity starts
        // with displayType in its extras.
        viewModel.analytics.track(AnalyticsEvent(AnalyticsAction.CHANGE_ACTIVE_BEACON_MAP))

        with(Intent(requireActivity(), ResourceListActivity::class.java)) {
            putExtras(bundleOf("displayType" to displayType))
            startActivity(this)
        }
    }

    fun openResourceSelection(beacon: Beacon2) {
        // Tracked as START_ADDING_PRODUCT; the beacon's id, not the beacon itself, is passed as
        // EXTRA_BEACON.
        viewModel.analytics.track(AnalyticsEvent(AnalyticsAction.START_ADDING_PRODUCT))
        with(Intent(requireContext(), ResourceSelectionActivity::class.java)) {
            putExtra("EXTRA_BEACON", beacon.id)
            startActivity(this)
        }
    }

    fun expandBottomSheet() {
        // Does nothing in the layout without a bottom-sheet indicator, where the container is not
        // set up as a bottom sheet.
        if (binding.bottomSheetIndicator != null) {
            val sheetBehavior =
                BottomSheetBehavior.from(binding.trackingDetailsContainer)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun updateTrackingLayout(isTracking: Boolean) {
        // True in the bottom-sheet layout, where the details take space below the map rather than
        // at its right edge.
        val associateWithRightPane = binding.bottomSheetIndicator != null
        val trackingYOffset = resources.getDimensionPixelSize(R.dimen.tracking_top_inset)

        // The margin equals tracking_top_inset only when the bottom sheet exists and tracking is
        // on; otherwise it drops to 0.
        updateBottomMargin(trackingYOffset, associateWithRightPane && isTracking)
        binding.trackingDetailsContainer.visibility = if (isTracking) View.VISIBLE else View.GONE

        if (!associateWithRightPane) {
            // The padding matches the container's width once it is laid out while tracking and is 0
            // otherwise.
            val detailsContainer = binding.trackingDetailsContainer
            // Posted so the width is read after the visibility change has been laid out.
            detailsContainer.post {
                updateMapPadding(
                    rightPadding = if (detailsContainer.visibility == View.VISIBLE) detailsContainer.width else 0
                )
            }
        }

        // Tracking moves the guideline to 70 % of its parent and stopping moves it back to 100 %;
        // the step is skipped when the layout has no guideline.
        binding.trackingGuideline?.setGuidelinePercent(
            if (isTracking) {
                TRACKING_GUIDELINE_PERCENT
            } else {
                1.0f
            }
        )
    }

    /**
     * Resolves BeaconMapViewModel for the lazy delegate. If ownerProducer gives an activity, the
     * instance lives in that activity's store and its fragments share it; otherwise it is scoped
     * to this fragment. Both paths wrap fragment.viewModelFactory with onCreated.
     */
    class ResourceViewModelFactory(
        private val ownerProducer: () -> FragmentActivity?,
        private val fragment: AbstractFragment,
        private val onCreated: (ViewModel) -> Unit
    ) : () -> BeaconMapViewModel {
        override fun invoke(): BeaconMapViewModel {
            val activity = ownerProducer()
            return if (activity != null) {
                val factory = WrappedViewModelFactory(fragment.viewModelFactory, onCreated)
                ViewModelProvider(activity.viewModelStore, factory).get(BeaconMapViewModel::class.java)
            } else {
                val factory = SecondaryViewModelFactory(fragment.viewModelFactory, onCreated)
                ViewModelProvider(fragment, factory).get(BeaconMapViewModel::class.java)
            }
        }
    }

    /**
     * Makes the same choice of store as ResourceViewModelFactory, for MapSettingsViewModel, and
     * uses its own wrapping factories.
     */
    class BeaconViewModelFactory(
        private val ownerProducer: () -> FragmentActivity?,
        private val fragment: AbstractFragment,
        private val onCreated: (ViewModel) -> Unit
    ) : () -> MapSettingsViewModel {
        override fun invoke(): MapSettingsViewModel {
            val activity = ownerProducer()
            return if (activity != null) {
                val factory = NotifyingViewModelFactory(fragment.viewModelFactory, onCreated)
                ViewModelProvider(activity.viewModelStore, factory).get(MapSettingsViewModel::class.java)
            } else {
                val factory = NotifyingViewModelFactory2(fragment.viewModelFactory, onCreated)
                ViewModelProvider(fragment, factory).get(MapSettingsViewModel::class.java)
            }
        }
    }

    companion object {
        /**
         * Guideline position used by updateTrackingLayout while tracking is on.
         */
        private const val TRACKING_GUIDELINE_PERCENT = 0.7f
    }
}
