/*
 * Reacts to an Outcome that carries a single Device. On success with a position, it stores a
 * Location built from that position in lastLocation and recentres the camera unless tracking is
 * NONE. It also saves the magnetic declination as headingOffset and forwards the Location to
 * locationChangeListener. It then redraws the device through the overlay manager and sets the
 * marker click listener. A failure is logged only while overlayManager is set, and m runs directly
 * on the shared instance with no copy per call.
 */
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
import com.google.android.gms.internal.firebase_auth_api.s0_2;

public final class LocationUpdateHandler extends le.k_2 implements ke.l {
    public final FieldMapController holder;

    public LocationUpdateHandler(FieldMapController fieldMapController) {
        super(1);
        this.holder = fieldMapController;
    }

    @Override
    public final Object m(Object value) {
        Outcome outcome = (Outcome) value;
        FieldMapController fieldMapController = this.holder;
        if (outcome instanceof Outcome.OutcomeSuccess) {
            Outcome.OutcomeSuccess success = (Outcome.OutcomeSuccess) outcome;
            // When the position is null, the location, camera and listener steps are skipped, but
            // the device is still drawn below.
            Position position = ((Device) success.value).position;
            if (position != null) {
                Location location = new Location("");
                location.setLatitude(position.latitude);
                location.setLongitude(position.longitude);
                location.setTime(position.timestamp);
                // lastLocation is replaced before updateCamera runs.
                fieldMapController.lastLocation = location;
                // Recentring is skipped only in TrackingMode.NONE.
                if (fieldMapController.mapSettingsViewModel.mapSettings.getTrackingMode() != TrackingMode.NONE) {
                    x2.a_2 map = fieldMapController.googleMap;
                    if (map != null) {
                        fieldMapController.updateCamera(map.b().w);
                    }
                }
                // GeomagneticField takes latitude and longitude in degrees, altitude in metres (0
                // here) and time in epoch milliseconds. getDeclination returns degrees east of
                // true north, which is stored as headingOffset.
                fieldMapController.headingOffset = new GeomagneticField((float) location.getLatitude(),
                        (float) location.getLongitude(), 0.0f, location.getTime()).getDeclination();
                // The listener is handed the same Location object that is stored in lastLocation.
                x2.b_2.a_2 locationChangeListener = fieldMapController.locationChangeListener;
                if (locationChangeListener != null) {
                    x2.n_2 listener = (x2.n_2) locationChangeListener;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        listener.a.G0(location);
                    } catch (RemoteException e) {
                        throw new s0_2(e);
                    }
                }
            }
            GpsTrackManager gpsTrackManager = fieldMapController.overlayManager;
            if (gpsTrackManager != null) {
                // This block runs on every success, including when position is null.
                Device device = (Device) success.value;
                // Only triggers class initialization
                Object classInit = x.a_2.a;
                // device.color is overwritten with what x.a_2.d_2.a returns for the context and a
                // fixed resource id, replacing any palette color. drawDevice and drawPosition then
                // get true where the list loader passes false.
                device.color = x.a_2.d_2.a(gpsTrackManager.context, 2131099689);
                gpsTrackManager.drawDevice(device, true);
                gpsTrackManager.drawPosition(device, true, 5000);
            }
            x2.a_2 map = fieldMapController.googleMap;
            if (map != null) {
                // The marker click listener is set again on every successful update.
                ConsumerAdapter listener = new ConsumerAdapter(fieldMapController.clusterClickListener, 2);
                y2.b_2 delegate = map.a;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    delegate.P0(new x2.f_2(listener));
                } catch (RemoteException e) {
                    throw new s0_2(e);
                }
            }
        } else if ((outcome instanceof Outcome.OutcomeFailure)
                && fieldMapController.overlayManager != null) {
            // A failure is passed to si.a_2.a.d only while overlayManager is set; otherwise
            // nothing happens.
            Throwable error = ((Outcome.OutcomeFailure) outcome).error;
            si.a_2.a.d(error);
        }
        return xd.o_2.a;
    }
}
