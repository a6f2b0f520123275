package app.map;

import android.hardware.GeomagneticField;
import android.location.Location;
import android.os.RemoteException;

import app.beacon3.Device;
import app.beacon3.Position;
import app.beacon3.TrackingMode;
import app.map.gps.GpsTrackManager;
import app.ui.clicks.ConsumerAdapter;
import app.viewmodel2.Outcome;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Handles one outcome for a single device. It updates the last location, camera, declination and
 * location listener, then draws the device's track.
 */
public final class LocationUpdateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FieldMapController holder;

    public LocationUpdateHandler(FieldMapController fieldMapController) {
        super(1);
        this.holder = fieldMapController;
    }

    @Override
    public final Object invoke(Object value) {
        Outcome outcome = (Outcome) value;
        FieldMapController fieldMapController = this.holder;
        if (outcome instanceof Outcome.OutcomeSuccess) {
            Outcome.OutcomeSuccess success = (Outcome.OutcomeSuccess) outcome;
            Position position = ((Device) success.value).position;
            if (position != null) {
                // Only latitude, longitude and time are set; accuracy, bearing and altitude stay
                // unset.
                Location location = new Location("");
                location.setLatitude(position.latitude);
                location.setLongitude(position.longitude);
                location.setTime(position.timestamp);
                fieldMapController.lastLocation = location;
                // The camera follows the device only when tracking is not NONE.
                if (fieldMapController.mapSettingsViewModel.mapSettings.getTrackingMode() != TrackingMode.NONE) {
                    com.google.android.gms.maps.GoogleMap map = fieldMapController.googleMap;
                    if (map != null) {
                        fieldMapController.updateCamera(map.getCameraPosition().bearing);
                    }
                }
                // Declination is computed at altitude 0 for the position's time, which
                // GeomagneticField takes in milliseconds since the epoch.
                fieldMapController.headingOffset = new GeomagneticField((float) location.getLatitude(),
                        (float) location.getLongitude(), 0.0f, location.getTime()).getDeclination();
                // Passes the same Location object to the map's location listener.
                com.google.android.gms.maps.LocationSource.OnLocationChangedListener locationChangeListener = fieldMapController.locationChangeListener;
                if (locationChangeListener != null) {
                    com.google.android.gms.maps.LocationSource.OnLocationChangedListener listener = (com.google.android.gms.maps.LocationSource.OnLocationChangedListener) locationChangeListener;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        listener.onLocationChanged(location);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }
            }
            GpsTrackManager gpsTrackManager = fieldMapController.overlayManager;
            if (gpsTrackManager != null) {
                Device device = (Device) success.value;
                // Only triggers class initialization
                Object classInit = androidx.core.content.ContextCompat.class;
                // A fixed resource colour replaces any palette colour the device got during the
                // list load.
                device.color = androidx.core.content.ContextCompat.getColor(gpsTrackManager.context, 2131099689);
                gpsTrackManager.drawDevice(device, true);
                // The third argument is a fixed 5000, where the list load passes each device's
                // sorted index.
                gpsTrackManager.drawPosition(device, true, 5000);
            }
            com.google.android.gms.maps.GoogleMap map = fieldMapController.googleMap;
            if (map != null) {
                // The click listener is registered again on every successful update.
                ConsumerAdapter listener = new ConsumerAdapter(fieldMapController.clusterClickListener, 2);
                com.google.android.gms.maps.GoogleMap delegate = map;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    delegate.setOnMarkerClickListener(listener);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        } else if ((outcome instanceof Outcome.OutcomeFailure)
                && fieldMapController.overlayManager != null) {
            // A failure is logged only while overlayManager exists; otherwise it is dropped.
            Throwable error = ((Outcome.OutcomeFailure) outcome).error;
            timber.log.Timber.Forest.e(error);
        }
        return kotlin.Unit.INSTANCE;
    }
}
