/*
 * Handles a marker click on the map held by MapViewHolder, checking both field markers and device
 * markers for the same click. A field feature found for the marker is selected by its field id.
 * The device overlays are then scanned for one whose marker id equals the clicked marker's id. A
 * matched device gets following turned off, the camera moved to its position and the view model
 * state cleared. It is then either switched to following, when already selected, or marked
 * SELECTED and passed on as the new selection.
 */
package app.map;

import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth_api.s0_2;

import devices.DeviceOverlay;
import devices.DeviceOverlayManager;
import fields.FieldFeature;
import fields.FieldFeatureManager;
import app.beacon3.Device;
import model.FollowMode;
import settings.MapSettingsStore;
import util.CameraMover;

import java.util.Iterator;

public final class MarkerSelectHandler extends le.k_2 implements ke.l {
    public final MapViewHolder $holder;

    public MarkerSelectHandler(MapViewHolder mapViewHolder) {
        super(1);
        this.$holder = mapViewHolder;
    }

    @Override
    public final Object m(Object obj) {
        z2.f_2 marker = (z2.f_2) obj;
        le.i_2.f(marker, "marker");
        MapViewHolder holder = this.$holder;
        FieldFeatureManager featureManager = holder.featureManager;
        FieldFeature feature;
        // Without a feature manager the field lookup is skipped and only device overlays are
        // checked.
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
            // Stops at the first overlay whose marker id matches, or with next set to null when
            // the values run out; null overlays and overlays without a marker give a null id.
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                DeviceOverlay overlay = (DeviceOverlay) next;
                if (overlay != null) {
                    z2.f_2 overlayMarker = overlay.marker;
                    if (overlayMarker != null) {
                        try {
                            overlayMarkerId = overlayMarker.a.getId();
                        } catch (RemoteException e) {
                            // A RemoteException from reading either id is wrapped and thrown,
                            // ending the scan and the click handling.
                            throw new s0_2(e);
                        }
                    } else {
                        overlayMarkerId = null;
                    }
                } else {
                    overlayMarkerId = null;
                }
                try {
                    markerId = marker.a.getId();
                } catch (RemoteException e) {
                    throw new s0_2(e);
                }
            } while (!le.i_2.a(overlayMarkerId, markerId));
            DeviceOverlay selectedOverlay = (DeviceOverlay) next;
            if (selectedOverlay != null) {
                FollowMode followModeNone = FollowMode.NONE;
                holder.mapSettingsViewModel.settingsStore.setFollowMode(followModeNone);
                CameraMover.moveTo(holder.googleMap, selectedOverlay.device.position);
                MapViewModel mapViewModel = holder.mapViewModel;
                mapViewModel.getClass();
                // selectedDevice is read only after clearState has run.
                mapViewModel.clearState();
                String str = selectedOverlay.device.id;
                Device currentDevice = (Device) mapViewModel.selectedDevice.d();
                // Clicking the already selected device makes the camera follow it.
                if (le.i_2.a(str, currentDevice != null ? currentDevice.id : null)) {
                    MapSettingsStore settingsStore = mapViewModel.settingsStore;
                    // FOLLOW is set only when this store reports NONE; any other mode is left as
                    // it is.
                    if (settingsStore.getFollowMode() == followModeNone) {
                        settingsStore.setFollowMode(FollowMode.FOLLOW);
                    }
                } else {
                    Device device = selectedOverlay.device;
                    Device.State state = Device.State.SELECTED;
                    device.getClass();
                    // The device's state is changed in place and its overlay refreshed from it
                    // before the id is passed to deviceSelector.
                    device.state = state;
                    DeviceOverlay.refresh(selectedOverlay, device);
                    String deviceId = selectedOverlay.device.id;
                    mapViewModel.deviceSelector.e(deviceId);
                }
            }
        }
        // Returned for every click, whether or not any feature or device matched.
        return Boolean.TRUE;
    }
}
