package app.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.beacon3.MapType;
import model.Resource;

/* compiled from: MapViewHolder.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.main.map.MapViewHolder$setMapStyleAndTheme$1$1", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class ThemeChangeCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final com.google.android.gms.maps.GoogleMap $googleMap;
    public Object L$0;

    public ThemeChangeCollector(com.google.android.gms.maps.GoogleMap googleMap, kotlin.coroutines.Continuation<? super ThemeChangeCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$googleMap = googleMap;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        ThemeChangeCollector collector = new ThemeChangeCollector(this.$googleMap, (kotlin.coroutines.Continuation) continuation);
        collector.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ThemeChangeCollector) (Object) create((Resource) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Reacts to each map-type Resource from the settings store.
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Resource resource = (Resource) this.L$0;
        // Results that are not Success leave the map as it is.
        if (resource instanceof Resource.Success) {
            int ordinal = ((MapType) ((Resource.Success) resource).data).ordinal();
            com.google.android.gms.maps.GoogleMap googleMap = this.$googleMap;
            // Passes the map type codes 1, 2 and 4 to the map.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        googleMap.getClass();
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            googleMap.setMapType(4);
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                    }
                } else {
                    googleMap.getClass();
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        googleMap.setMapType(2);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }
            } else {
                googleMap.getClass();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    googleMap.setMapType(1);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
