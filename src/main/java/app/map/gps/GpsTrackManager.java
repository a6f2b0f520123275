package app.map.gps;

import a1.i0_2;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.firebase_auth_api.s0_2;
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
import kotlinx.coroutines.flow.z_2;

import x2.c_2;

import yd.m_2;
import yd.s_2;
import yd.u_2;

import z2.f_2;
import z2.g_2;
import z2.k_2;
import z2.l;

/**
 * Draws GPS tracks as polylines and device markers on the map. The selected device's tracks live
 * in selectedTracks; every other device's tracks live in deviceTracks under its id.
 */
public final class GpsTrackManager {
    public final x2.a_2 map;
    public final MapViewModel mapViewModel;
    public final Context context;
    // device id -> polylines of that device's tracks
    public final LinkedHashMap deviceTracks;
    // device id -> (update running, timestamp)
    public final LinkedHashMap updateStates;
    public final LinkedHashMap cache;
    public final ArrayList selectedTracks;
    /**
     * This is final and set to true in the only constructor, so the device filter alone decides
     * track visibility.
     */
    public final boolean visibilityEnabled;
    /**
     * Null means no filter is set and every device is shown. TrackVisibilityUpdater replaces this
     * list on each filter emission.
     */
    public List<String> visibleDeviceIds;

    public GpsTrackManager(x2.a_2 map, LifecycleOwner owner, MapViewModel mapViewModel, Context context) {
        this.map = map;
        this.mapViewModel = mapViewModel;
        this.context = context;
        this.deviceTracks = new LinkedHashMap();
        this.updateStates = new LinkedHashMap();
        this.cache = new LinkedHashMap();
        this.visibilityEnabled = true;
        // These are shared by every updateTrack call with selected true, so each call overwrites
        // the previous selected device's lines.
        this.selectedTracks = s_2.E1(u_2.t);

        // Collects the view model's device filter and applies it to the drawn tracks
        @DebugMetadata(c = "de.mimetro.active.gui.main.map.maps_rendering.gps_track.GpsTrackManager$1", f = "GpsTrackManager.kt", l = {}, m = "invokeSuspend")
        final class FilterCollector extends SuspendLambda implements Function2 {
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
                c_2.U(obj);
                CoroutineScope scope = (CoroutineScope) this.receiver;
                GpsTrackManager manager = GpsTrackManager.this;
                // TrackVisibilityUpdater receives the DeviceFilter values emitted by this flow.
                kotlinx.coroutines.flow.e_2 filterFlow = (kotlinx.coroutines.flow.e_2) manager.mapViewModel.trackFilter.getValue();
                TrackVisibilityUpdater updater = new TrackVisibilityUpdater(manager, null);
                c3.s_2.D(new z_2(updater, filterFlow), scope);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((FilterCollector) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The owner is used only to start the collector and is not kept.
        i0_2.A(owner).c(new FilterCollector(null));
    }

    /**
     * Iteration runs over position, so markers needs at least position.size() entries.
     * resizeTrackList makes the two sizes equal first. A RemoteException from the map is rethrown
     * wrapped in s0_2.
     */
    public static void setTrackPoints(List markers, List position, boolean visible) {
        for (int i = 0; position.size() > i; i++) {
            k_2 polyline = (k_2) markers.get(i);
            List points = (List) position.get(i);
            u2.o_2 delegate = polyline.a;
            try {
                delegate.I0(points);
            } catch (RemoteException e) {
                throw new s0_2(e);
            }
            try {
                delegate.setVisible(visible);
            } catch (RemoteException e) {
                throw new s0_2(e);
            }
        }
    }

    // Removes surplus polylines or adds new ones until the list has newSize entries
    public final void resizeTrackList(List gpsTracks, int newSize, z2.l baseOptions) {
        // With 5 polylines and newSize 3, diff is 2 and the two oldest are removed from both the
        // list and the map. With 2 and newSize 4, two new ones are appended.
        int diff = gpsTracks.size() - newSize;
        if (diff > 0) {
            for (int i = 1; i <= diff; i++) {
                k_2 polyline = (k_2) gpsTracks.remove(0);
                try {
                    polyline.a.remove();
                } catch (RemoteException e) {
                    throw new s0_2(e);
                }
            }
        } else if (diff < 0) {
            int abs = Math.abs(diff);
            for (int i = 1; i <= abs; i++) {
                x2.a_2 googleMap = this.map;
                k_2 polyline;
                try {
                    // New polylines take baseOptions. Existing ones keep theirs, and only their
                    // points and visibility are reset afterwards.
                    polyline = new k_2(googleMap.a.Z(baseOptions));
                } catch (RemoteException e) {
                    throw new s0_2(e);
                }
                gpsTracks.add(polyline);
            }
        }
    }

    // A device is visible unless a filter is set that does not contain it
    public final boolean isDeviceVisible(String deviceId) {
        boolean hidden;
        List<String> list = this.visibleDeviceIds;
        if (list != null && !list.contains(deviceId)) {
            hidden = true;
        } else {
            hidden = false;
        }
        // An empty filter list hides every device, while a null list hides none.
        return this.visibilityEnabled && !hidden;
    }

    /**
     * Converts each of the device's tracks to a LatLng list and draws one polyline per track. It
     * returns without doing anything while a previous update of this device is still marked
     * running.
     */
    public final void updateTrack(final Device gps, final boolean selected) {
        LinkedHashMap linkedHashMap = this.updateStates;
        String deviceId = gps.deviceId;
        Pair state = (Pair) linkedHashMap.get(deviceId);
        // Skip the device while an update of its track is still running
        if (state != null ? !Intrinsics.areEqual(state.first, Boolean.TRUE) : true) {
            LinkedHashMap linkedHashMap2 = this.updateStates;
            Boolean inProgress = Boolean.TRUE;
            Long startedAt = Long.valueOf(System.currentTimeMillis());
            // The running flag is set before drawing and cleared with a new timestamp at the end.
            linkedHashMap2.put(deviceId, new Pair<>(inProgress, startedAt));
            // When tracks is null, the empty list resizes the polylines to zero and removes them
            // all from the map.
            List position = u_2.t;
            Iterable<List<Position>> list = gps.tracks;
            if (list != null) {
                List lines = new ArrayList(m_2.V0(list));
                for (List<Position> track : list) {
                    List points = new ArrayList(m_2.V0(track));
                    for (Position point : track) {
                        points.add(new LatLng(point.latitude, point.longitude));
                    }
                    lines.add(points);
                }
                position = lines;
            }
            // The selected device is always drawn visible and is not checked against the filter.
            if (selected) {
                List textList = this.selectedTracks;
                int size = position.size();
                z2.l options = new z2.l();
                options.y = true;
                options.v = gps.color;
                resizeTrackList(textList, size, options);
                setTrackPoints(textList, position, true);
            } else {
                LinkedHashMap tracksByDevice = this.deviceTracks;
                Object existing = tracksByDevice.get(deviceId);
                // The per-device polyline list is created on the first non-selected update.
                if (existing == null) {
                    existing = s_2.E1(u_2.t);
                    tracksByDevice.put(deviceId, existing);
                }
                List trackList = (List) existing;
                int deviceSize = position.size();
                z2.l deviceOptions = new z2.l();
                deviceOptions.y = true;
                deviceOptions.v = gps.color;
                resizeTrackList(trackList, deviceSize, deviceOptions);
                setTrackPoints(trackList, position, isDeviceVisible(deviceId));
            }
            LinkedHashMap linkedHashMap4 = this.updateStates;
            Boolean finished = Boolean.FALSE;
            Long finishedAt = Long.valueOf(System.currentTimeMillis());
            linkedHashMap4.put(deviceId, new Pair<>(finished, finishedAt));
        }
    }

    /**
     * Adds a marker at the device's current position and does nothing when position is null. A
     * later call for the same device replaces the earlier marker.
     */
    public final void addDeviceMarker(Device gpsTracks, boolean selected, int zIndex) {
        Position position = gpsTracks.position;
        if (position != null) {
            LatLng latLng = new LatLng(position.latitude, position.longitude);
            MapViewModel viewModel = this.mapViewModel;
            // The device is marked selected and the camera follows it when it is already the
            // selected one, or when it is passed as selected while tracking mode is not NONE.
            if (Intrinsics.areEqual(viewModel.selectedDeviceId.d(), gpsTracks.deviceId) || selected && viewModel.trackingMode.b() != TrackingMode.NONE) {
                Object current = viewModel.selectedDeviceId.d();
                CharSequence charSequence = (CharSequence) current;
                // The view model's selection is changed only when the current id is null or
                // matched by bh.k_2.Z0.
                if (charSequence == null || bh.k_2.Z0(charSequence)) {
                    String devId = gpsTracks.deviceId;
                    viewModel.clearSelection();
                    viewModel.deviceSelection.e(devId);
                }
                gpsTracks.selectionState = Device.SelectionState.SELECTED;
                StringSpanUtils.moveCameraTo(this.map, position);
            }
            String deviceId = gpsTracks.deviceId;
            boolean markerVisible = false;
            // Unlike tracks, marker visibility does not depend on the device filter.
            if (selected || this.visibilityEnabled) {
                markerVisible = true;
            }
            g_2 markerOptions = new g_2();
            markerOptions.L(latLng);
            markerOptions.A = false;
            f_2 marker;
            try {
                u2.i_2 delegate = this.map.a.D(markerOptions);
                if (delegate != null) {
                    marker = new f_2(delegate);
                } else {
                    marker = null;
                }
            } catch (RemoteException e) {
                throw new s0_2(e);
            }
            u2.i_2 markerDelegate = marker.a;
            try {
                markerDelegate.V(new l2.d_2<>(deviceId));
            } catch (RemoteException e) {
                throw new s0_2(e);
            }
            try {
                markerDelegate.B1(zIndex);
            } catch (RemoteException e) {
                throw new s0_2(e);
            }
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.map_marker_beacon_layout, null, false);
            // missingId always holds the view being looked up, so the exception names the first
            // view the layout lacks.
            int missingId = R.id.beacon_circle_vector_image;
            View circleView = i0_2.y(inflate, R.id.beacon_circle_vector_image);
            if (circleView != null) {
                missingId = R.id.beacon_marker_battery;
                ImageView imageView = (ImageView) i0_2.y(inflate, R.id.beacon_marker_battery);
                if (imageView != null) {
                    missingId = R.id.beacon_marker_level;
                    ImageView imageView2 = (ImageView) i0_2.y(inflate, R.id.beacon_marker_level);
                    if (imageView2 != null) {
                        missingId = R.id.beacon_marker_text;
                        TextView textView = (TextView) i0_2.y(inflate, R.id.beacon_marker_text);
                        if (textView != null) {
                            MapMarkerBeaconLayoutBinding binding = new MapMarkerBeaconLayoutBinding((LinearLayout) inflate, circleView, imageView, imageView2, textView);
                            int color = gpsTracks.color;
                            Context context = this.context;
                            MarkerRenderer beaconMarker = new MarkerRenderer(binding, marker, gpsTracks, color, context);
                            marker.g(markerVisible);
                            LinkedHashMap linkedHashMap = viewModel.deviceMarkers;
                            // The old renderer's marker gets c() before it is replaced, so
                            // deviceMarkers keeps one entry per device.
                            MarkerRenderer previous = (MarkerRenderer) linkedHashMap.get(deviceId);
                            if (previous != null) {
                                f_2 oldMarker = previous.marker;
                                if (oldMarker != null) {
                                    oldMarker.c();
                                }
                            }
                            linkedHashMap.put(deviceId, beaconMarker);
                            return;
                        }
                    }
                }
            }
            // Reached only when one of the four views is absent from the inflated layout.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
