/*
 * Runs once for each filter value emitted by the flow collected in GpsTrackManager's constructor.
 * create puts the emitted DeviceFilter into receiver, and invokeSuspend stores its device ids on
 * the shared manager and sets every polyline in deviceTracks to that device's visibility.
 * Polylines in selectedTracks are left as they are. The block never suspends and returns Unit at
 * once.
 */
package app.map.gps;

import android.os.RemoteException;

import app.filter.DeviceFilter;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import com.google.android.gms.maps.model.Polyline;

@DebugMetadata(c = "de.mimetro.active.gui.main.map.maps_rendering.gps_track.GpsTrackManager$1$1", f = "GpsTrackManager.kt", l = {}, m = "invokeSuspend")
public final class TrackVisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;

    public final GpsTrackManager manager;

    public TrackVisibilityUpdater(GpsTrackManager gpsTrackManager, Continuation<? super TrackVisibilityUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.manager = gpsTrackManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TrackVisibilityUpdater trackVisibilityUpdater = new TrackVisibilityUpdater(this.manager, (Continuation) continuation);
        trackVisibilityUpdater.receiver = obj;
        return (Continuation<Unit>) (Continuation) trackVisibilityUpdater;
    }

    // Stores the new filter and shows or hides each device's tracks accordingly
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // If the ids are null, isDeviceVisible treats every device as visible; an empty list hides
        // them all.
        List list = (List) ((DeviceFilter) this.receiver).getDeviceIds();
        GpsTrackManager gpsTrackManager = this.manager;
        // Stored before the loop so that isDeviceVisible below, and later updateTrack calls, use
        // the new filter.
        gpsTrackManager.visibleDeviceIds = list;
        for (Map.Entry entry : (Set<Map.Entry>) gpsTrackManager.deviceTracks.entrySet()) {
            String str = (String) entry.getKey();
            List list2 = (List) entry.getValue();
            // Visibility is worked out once per device and applied to all of that device's
            // polylines.
            boolean visible = gpsTrackManager.isDeviceVisible(str);
            for (Polyline polyline : (List<Polyline>) list2) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    polyline.setVisible(visible);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the emitted filter, which becomes receiver; obj2 is the continuation passed to
        // create.
        return ((TrackVisibilityUpdater) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
