/*
 * Applies a map style for each theme value it receives. create stores the value in I$0, and
 * invokeSuspend picks the light style only for 1 and the dark style otherwise. It then calls
 * setMapStyle on the captured GoogleMap. invoke unboxes the incoming Number and runs a fresh
 * instance, so each value is handled on its own and nothing carries over between calls.
 */
package app.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

/* compiled from: MapViewHolder.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.main.map.MapViewHolder$setMapStyleAndTheme$1$2", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class MapTypeCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final com.google.android.gms.maps.GoogleMap $googleMap;
    public final com.google.android.gms.maps.model.MapStyleOptions $lightStyle;
    public final com.google.android.gms.maps.model.MapStyleOptions $darkStyle;
    // Theme value for this run, copied from the Number passed to create.
    public int I$0;

    public MapTypeCollector(com.google.android.gms.maps.model.MapStyleOptions lightStyle, com.google.android.gms.maps.model.MapStyleOptions darkStyle, com.google.android.gms.maps.GoogleMap googleMap, kotlin.coroutines.Continuation<? super MapTypeCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$lightStyle = lightStyle;
        this.$darkStyle = darkStyle;
        this.$googleMap = googleMap;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        MapTypeCollector collector = new MapTypeCollector(this.$lightStyle, this.$darkStyle, this.$googleMap, (kotlin.coroutines.Continuation) continuation);
        collector.I$0 = ((Number) obj).intValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        int theme = ((Number) obj).intValue();
        return ((MapTypeCollector) (Object) create(theme, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        int i = this.I$0;
        com.google.android.gms.maps.model.MapStyleOptions mapStyleOptions = this.$darkStyle;
        // Dark is the default, so 0, 2 or any unknown value selects it: for example 1 selects
        // light and 2 selects dark.
        if (i != 0 && i == 1) {
            mapStyleOptions = this.$lightStyle;
        }
        com.google.android.gms.maps.GoogleMap googleMap = this.$googleMap;
        googleMap.getClass();
        try {
            // A RuntimeRemoteException from the map is rethrown unchanged, ending this run with
            // that exception.
            googleMap.setMapStyle(mapStyleOptions);
        } catch (RuntimeRemoteException e) {
            throw e;
        }
        return kotlin.Unit.INSTANCE;
    }
}
