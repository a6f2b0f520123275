package app.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import devices.DeviceOverlay;
import devices.DeviceOverlayManager;
import fields.FieldFeature;
import fields.FieldFeatureManager;
import app.beacon3.Device;
import model.FollowMode;
import settings.MapSettingsStore;
import util.CameraMover;

import java.util.Iterator;

/**
 * Handles a marker click. One marker can match both a field and a device overlay, and each match
 * is handled in turn.
 */
public final class MarkerSelectHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MapViewHolder $holder;

    public MarkerSelectHandler(MapViewHolder mapViewHolder) {
        super(1);
        this.$holder = mapViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        com.google.android.gms.maps.model.Marker marker = (com.google.android.gms.maps.model.Marker) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marker, "marker");
        MapViewHolder holder = this.$holder;
        FieldFeatureManager featureManager = holder.featureManager;
        FieldFeature feature;
        // Without a field manager, field lookup is skipped but the device lookup below still runs.
        if (featureManager != null) {
            feature = featureManager.findByMarker(marker);
        } else {
            feature = null;
        }
        if (feature != null) {
            holder.selectField(feature.field.id);
        }
        DeviceOverlayManager overlayManager = holder.overlayManager;
        if (overlayManager != null) {
            // Find the device overlay whose marker was clicked.
            Iterator it = overlayManager.overlayStore.overlays.values().iterator();
            Object next;
            String overlayMarkerId;
            String markerId;
            // Stops at the first overlay passing the check, or leaves next null once all overlays
            // are tried. Null overlays and overlays without a marker take a null id.
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                DeviceOverlay overlay = (DeviceOverlay) next;
                if (overlay != null) {
                    com.google.android.gms.maps.model.Marker overlayMarker = overlay.marker;
                    if (overlayMarker != null) {
                        try {
                            overlayMarkerId = overlayMarker.getId();
                        } catch (RuntimeRemoteException e) {
                            // A RemoteException ends the click handling with the wrapped exception
                            // instead of skipping the overlay.
                            throw e;
                        }
                    } else {
                        overlayMarkerId = null;
                    }
                } else {
                    overlayMarkerId = null;
                }
                try {
                    markerId = marker.getId();
                } catch (RuntimeRemoteException e) {
                    throw e;
                }
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(overlayMarkerId, markerId));
            DeviceOverlay selectedOverlay = (DeviceOverlay) next;
            if (selectedOverlay != null) {
                FollowMode followModeNone = FollowMode.NONE;
                // Follow mode is reset before the camera moves to the device position.
                holder.mapSettingsViewModel.settingsStore.setFollowMode(followModeNone);
                CameraMover.moveTo(holder.googleMap, selectedOverlay.device.position);
                MapViewModel mapViewModel = holder.mapViewModel;
                mapViewModel.getClass();
                mapViewModel.clearState();
                String str = selectedOverlay.device.id;
                Device currentDevice = (Device) mapViewModel.selectedDevice.getValue();
                // Clicking the already selected device makes the camera follow it.
                if (kotlin.jvm.internal.Intrinsics.areEqual(str, currentDevice != null ? currentDevice.id : null)) {
                    MapSettingsStore settingsStore = mapViewModel.settingsStore;
                    if (settingsStore.getFollowMode() == followModeNone) {
                        settingsStore.setFollowMode(FollowMode.FOLLOW);
                    }
                } else {
                    // A newly chosen device is marked SELECTED and its overlay redrawn before its
                    // id goes to the selector.
                    Device device = selectedOverlay.device;
                    Device.State state = Device.State.SELECTED;
                    device.getClass();
                    device.state = state;
                    DeviceOverlay.refresh(selectedOverlay, device);
                    String deviceId = selectedOverlay.device.id;
                    mapViewModel.deviceSelector.setValue(deviceId);
                }
            }
        }
        // TRUE is returned for every marker, matched or not.
        return Boolean.TRUE;
    }
}
