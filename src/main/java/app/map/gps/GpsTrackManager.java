/*
 * Draws devices' GPS tracks and position markers on a GoogleMap and keeps track visibility in step
 * with the view model's device filter. updateTrack turns a Device's positions into LatLng lists
 * and fits a polyline list to them, either the shared selectedTracks list or the device's own list
 * in deviceTracks, by calling resizeTrackList and then setTrackPoints. addDeviceMarker adds a
 * marker at the device's current position, may select the device and move the camera, and replaces
 * the device's earlier MarkerRenderer in the view model's deviceMarkers. Once the lifecycle owner
 * is started, each filter from the view model goes to TrackVisibilityUpdater, which stores the ids
 * in visibleDeviceIds and shows or hides the polylines in deviceTracks.
 */
package app.map.gps;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.R;

import app.map.MapViewModel;

import app.beacon3.Device;
import app.beacon3.Position;
import app.beacon3.TrackingMode;

import app.databinding.MapMarkerBeaconLayoutBinding;

import app.ui3.StringSpanUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public final class GpsTrackManager {
    public final GoogleMap map;
    public final MapViewModel mapViewModel;
    public final Context context;
    // device id -> polylines of that device's tracks
    public final LinkedHashMap deviceTracks;
    // device id -> (update running, timestamp)
    public final LinkedHashMap updateStates;
    public final LinkedHashMap cache;
    /**
     * Polylines for whichever device updateTrack gets with selected true; it is one list for all
     * devices, so each selected update repoints the polylines last drawn for another device.
     */
    public final ArrayList selectedTracks;
    /** device id -> the colour the device got from the palette on its first load; kept for later loads */
    public final LinkedHashMap deviceColors = new LinkedHashMap();
    /**
     * Set true in the constructor and final, so visibility here rests on visibleDeviceIds alone.
     */
    public final boolean visibilityEnabled;
    /**
     * Null until the first filter arrives through TrackVisibilityUpdater; null means no filter, so
     * every device counts as visible.
     */
    public List<String> visibleDeviceIds;

    /**
     * Only the maps and fields are set up here; drawing waits for later updateTrack and
     * addDeviceMarker calls, and filter collection begins once the owner reaches STARTED.
     */
    public GpsTrackManager(GoogleMap map, LifecycleOwner owner, MapViewModel mapViewModel, Context context) {
        this.map = map;
        this.mapViewModel = mapViewModel;
        this.context = context;
        this.deviceTracks = new LinkedHashMap();
        this.updateStates = new LinkedHashMap();
        this.cache = new LinkedHashMap();
        this.visibilityEnabled = true;
        // Copying emptyList gives a mutable empty list that resizeTrackList can add to and remove
        // from.
        this.selectedTracks = new ArrayList(CollectionsKt.emptyList());

        // Collects the view model's device filter and applies it to the drawn tracks
        @DebugMetadata(c = "de.mimetro.active.gui.main.map.maps_rendering.gps_track.GpsTrackManager$1", f = "GpsTrackManager.kt", l = {}, m = "invokeSuspend")
        final class FilterCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object receiver;

            public FilterCollector(Continuation<? super FilterCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                FilterCollector filterCollector = new FilterCollector((Continuation) continuation);
                filterCollector.receiver = obj;
                return (Continuation<Unit>) (Continuation) filterCollector;
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The lifecycle scope running this block; launchIn ties the filter collection to
                // it.
                CoroutineScope scope = (CoroutineScope) this.receiver;
                GpsTrackManager manager = GpsTrackManager.this;
                // trackFilter's value is read once, so the flow it holds at this moment is the one
                // collected.
                Flow filterFlow = (Flow) manager.mapViewModel.trackFilter.getValue();
                TrackVisibilityUpdater updater = new TrackVisibilityUpdater(manager, null);
                // onEach runs a TrackVisibilityUpdater for each emitted filter, and launchIn
                // starts that collection in a new coroutine and returns without waiting for it.
                FlowKt.launchIn(FlowKt.onEach(filterFlow, updater), scope);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((FilterCollector) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The block runs once the owner is at least STARTED; the collection it launches lives in
        // the lifecycle scope, which is cancelled when the owner is destroyed.
        LifecycleOwnerKt.getLifecycleScope(owner).launchWhenStarted(new FilterCollector(null));
    }

    /**
     * Iteration runs over position, so markers needs at least position.size() entries.
     * resizeTrackList makes the two sizes equal first. A RemoteException from the map is rethrown
     * wrapped in RuntimeRemoteException.
     */
    public static void setTrackPoints(List markers, List position, boolean visible) {
        for (int i = 0; position.size() > i; i++) {
            Polyline polyline = (Polyline) markers.get(i);
            List points = (List) position.get(i);
            Polyline delegate = polyline;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                delegate.setPoints(points);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                delegate.setVisible(visible);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    // Removes surplus polylines or adds new ones until the list has newSize entries
    public final void resizeTrackList(List gpsTracks, int newSize, PolylineOptions baseOptions) {
        // Example: 3 polylines and newSize 1 give diff 2, so the two at the front are removed and
        // the last one stays; 0 polylines and newSize 1 give diff -1, so one polyline is added.
        int diff = gpsTracks.size() - newSize;
        if (diff > 0) {
            for (int i = 1; i <= diff; i++) {
                // Taking from index 0 and calling remove on it also takes the polyline off the
                // map, so a dropped entry does not stay drawn.
                Polyline polyline = (Polyline) gpsTracks.remove(0);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    polyline.remove();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        } else if (diff < 0) {
            int abs = Math.abs(diff);
            for (int i = 1; i <= abs; i++) {
                GoogleMap googleMap = this.map;
                Polyline polyline;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Only added polylines get baseOptions; polylines kept from earlier calls keep
                    // the options they were created with, colour included.
                    polyline = googleMap.addPolyline(baseOptions);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                gpsTracks.add(polyline);
            }
        }
    }

    // A device is visible unless a filter is set that does not contain it
    public final boolean isDeviceVisible(String deviceId) {
        boolean hidden;
        List<String> list = this.visibleDeviceIds;
        // Example: a filter of [a, b] gives true for a and false for c, and an empty filter list
        // hides every device.
        if (list != null && !list.contains(deviceId)) {
            hidden = true;
        } else {
            hidden = false;
        }
        return this.visibilityEnabled && !hidden;
    }

    /**
     * Converts the device's positions to LatLng lists and draws them into the selected list or the
     * device's own list, resizing first so the polyline count matches the number of point lists;
     * updateStates brackets the work with a (TRUE, start time) pair and a (FALSE, end time) pair.
     */
    public final void updateTrack(final Device gps, final boolean selected) {
        LinkedHashMap linkedHashMap = this.updateStates;
        String deviceId = gps.id;
        // A missing entry, as on a device's first update, counts as not running.
        Pair state = (Pair) linkedHashMap.get(deviceId);
        // Skip the device while an update of its track is still running
        if (state != null ? !Intrinsics.areEqual(state.first, Boolean.TRUE) : true) {
            LinkedHashMap linkedHashMap2 = this.updateStates;
            Boolean inProgress = Boolean.TRUE;
            Long startedAt = Long.valueOf(System.currentTimeMillis());
            linkedHashMap2.put(deviceId, new Pair<>(inProgress, startedAt));
            List position = CollectionsKt.emptyList();
            // singletonList wraps gps.positions as a single track, so position ends up with
            // exactly one point list and each device keeps one polyline; for example, 3 positions
            // give one polyline through 3 points.
            Iterable<List<Position>> list = java.util.Collections.singletonList(gps.positions);
            if (list != null) {
                // collectionSizeOrDefault gives the source size as the starting capacity, or 10
                // when the source is not a Collection.
                List lines = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (List<Position> track : list) {
                    List points = new ArrayList(CollectionsKt.collectionSizeOrDefault(track, 10));
                    for (Position point : track) {
                        points.add(new LatLng(point.latitude, point.longitude));
                    }
                    lines.add(points);
                }
                position = lines;
            }
            if (selected) {
                List textList = this.selectedTracks;
                int size = position.size();
                PolylineOptions options = new PolylineOptions();
                // Geodesic segments follow great-circle paths on the map instead of straight
                // screen lines.
                options.geodesic(true);
                options.color(gps.color);
                resizeTrackList(textList, size, options);
                // Selected tracks are shown whatever the filter says.
                setTrackPoints(textList, position, true);
            } else {
                // Gets the device's polyline list, creating and storing an empty mutable one the
                // first time the device is drawn unselected.
                LinkedHashMap tracksByDevice = this.deviceTracks;
                Object existing = tracksByDevice.get(deviceId);
                if (existing == null) {
                    existing = new ArrayList(CollectionsKt.emptyList());
                    tracksByDevice.put(deviceId, existing);
                }
                List trackList = (List) existing;
                int deviceSize = position.size();
                PolylineOptions deviceOptions = new PolylineOptions();
                deviceOptions.geodesic(true);
                deviceOptions.color(gps.color);
                resizeTrackList(trackList, deviceSize, deviceOptions);
                // Unselected tracks follow the current filter, so a filtered-out device's
                // polylines are updated but stay hidden.
                setTrackPoints(trackList, position, isDeviceVisible(deviceId));
            }
            LinkedHashMap linkedHashMap4 = this.updateStates;
            Boolean finished = Boolean.FALSE;
            Long finishedAt = Long.valueOf(System.currentTimeMillis());
            // Marks the update finished, so the next call for this device is no longer skipped.
            linkedHashMap4.put(deviceId, new Pair<>(finished, finishedAt));
        }
    }

    /** Draws the device's tracks, as a single device's location update asks for them: updateTrack. */
    public final void drawDevice(Device device, boolean selected) {
        updateTrack(device, selected);
    }

    /** Puts the device's marker at its position with the given z-index: addDeviceMarker. */
    public final void drawPosition(Device device, boolean selected, int zIndex) {
        addDeviceMarker(device, selected, zIndex);
    }

    /**
     * Does nothing when the device has no position. Otherwise it may select the device and centre
     * the camera on it, adds a marker, builds the marker's views from map_marker_beacon_layout,
     * and stores a MarkerRenderer of binding, marker, device and colour in the view model's
     * deviceMarkers under the device id.
     */
    public final void addDeviceMarker(Device gpsTracks, boolean selected, int zIndex) {
        Position position = gpsTracks.position;
        if (position != null) {
            LatLng latLng = new LatLng(position.latitude, position.longitude);
            MapViewModel viewModel = this.mapViewModel;
            // Example: with tracking mode NONE, a selected device moves the camera only if it is
            // already the view model's selected device.
            if (Intrinsics.areEqual(viewModel.selectedDeviceId.getValue(), gpsTracks.id) || selected && viewModel.settings.getTrackingMode() != TrackingMode.NONE) {
                Object current = viewModel.selectedDeviceId.getValue();
                CharSequence charSequence = (CharSequence) current;
                // The view model's selection is changed only when the current id is null or
                // blank.
                if (charSequence == null || StringsKt.isBlank(charSequence)) {
                    String devId = gpsTracks.id;
                    viewModel.clearSelection();
                    viewModel.deviceSelection.setValue(devId);
                }
                // The device state is set to SELECTED even when the view model already held a
                // different, non-blank selection.
                gpsTracks.state = Device.State.SELECTED;
                StringSpanUtils.moveCameraTo(this.map, position);
            }
            String deviceId = gpsTracks.id;
            boolean markerVisible = false;
            // With visibilityEnabled always true, markerVisible always ends up true.
            if (selected || this.visibilityEnabled) {
                markerVisible = true;
            }
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            // The marker starts hidden and is shown only after its views and MarkerRenderer are
            // built further down.
            markerOptions.visible(false);
            Marker marker;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                Marker delegate = this.map.addMarker(markerOptions);
                if (delegate != null) {
                    marker = delegate;
                } else {
                    marker = null;
                }
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            Marker markerDelegate = marker;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The tag puts the device id on the marker itself.
                markerDelegate.setTag(deviceId);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Markers with a higher z-index are drawn above those with a lower one.
                markerDelegate.setZIndex(zIndex);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            // Inflated with no parent and not attached, as a standalone view tree for the marker.
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.map_marker_beacon_layout, null, false);
            // missingId always holds the id being looked up, so the exception at the end names the
            // first child view that was not found.
            int missingId = R.id.beacon_circle_vector_image;
            View circleView = ViewBindings.findChildViewById(inflate, R.id.beacon_circle_vector_image);
            if (circleView != null) {
                missingId = R.id.beacon_marker_battery;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.beacon_marker_battery);
                if (imageView != null) {
                    missingId = R.id.beacon_marker_level;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.beacon_marker_level);
                    if (imageView2 != null) {
                        missingId = R.id.beacon_marker_text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.beacon_marker_text);
                        if (textView != null) {
                            // The inflated root must be a LinearLayout, or this cast throws.
                            MapMarkerBeaconLayoutBinding binding = new MapMarkerBeaconLayoutBinding((LinearLayout) inflate, circleView, imageView, imageView2, textView);
                            int color = gpsTracks.color;
                            Context context = this.context;
                            MarkerRenderer beaconMarker = new MarkerRenderer(binding, marker, gpsTracks, color, context);
                            marker.setVisible(markerVisible);
                            LinkedHashMap linkedHashMap = viewModel.deviceMarkers;
                            // Any earlier marker for the device is taken off the map before its
                            // renderer is replaced, so a redraw leaves one stored marker per
                            // device.
                            MarkerRenderer previous = (MarkerRenderer) linkedHashMap.get(deviceId);
                            if (previous != null) {
                                Marker oldMarker = previous.marker;
                                if (oldMarker != null) {
                                    oldMarker.remove();
                                }
                            }
                            linkedHashMap.put(deviceId, beaconMarker);
                            return;
                        }
                    }
                }
            }
            // Example: if beacon_marker_battery is missing, the message carries that view's
            // resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
