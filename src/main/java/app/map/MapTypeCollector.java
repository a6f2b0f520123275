package app.map;

import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth_api.s0_2;

/* compiled from: MapViewHolder.kt */
@de.e_2(c = "de.mimetro.active.gui.main.map.MapViewHolder$setMapStyleAndTheme$1$2", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class MapTypeCollector extends de.h_2 implements ke.p_2 {
    public final x2.a_2 $googleMap;
    public final z2.e_2 $lightStyle;
    public final z2.e_2 $darkStyle;
    public int I$0;

    public MapTypeCollector(z2.e_2 lightStyle, z2.e_2 darkStyle, x2.a_2 googleMap, be.d_2<? super MapTypeCollector> continuation) {
        super(2, (be.d_2) continuation);
        this.$lightStyle = lightStyle;
        this.$darkStyle = darkStyle;
        this.$googleMap = googleMap;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object obj, be.d_2<?> continuation) {
        MapTypeCollector collector = new MapTypeCollector(this.$lightStyle, this.$darkStyle, this.$googleMap, (be.d_2) continuation);
        // The theme arrives boxed as a Number and is unboxed here so o can read it from I$0.
        collector.I$0 = ((Number) obj).intValue();
        return (be.d_2<xd.o_2>) (be.d_2) collector;
    }

    @Override
    public final Object z(Object obj, Object continuation) {
        int theme = ((Number) obj).intValue();
        return ((MapTypeCollector) (Object) e(theme, (be.d_2) continuation)).o(xd.o_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ce.a_2 suspended = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(obj);
        int i = this.I$0;
        z2.e_2 mapStyleOptions = this.$darkStyle;
        // Only theme 1 picks the light style. 0 and every other value keep the dark style.
        if (i != 0 && i == 1) {
            mapStyleOptions = this.$lightStyle;
        }
        x2.a_2 googleMap = this.$googleMap;
        googleMap.getClass();
        try {
            // The chosen style is passed to the map. A RemoteException is rethrown wrapped.
            googleMap.a.h0(mapStyleOptions);
        } catch (RemoteException e) {
            throw new s0_2(e);
        }
        return xd.o_2.a;
    }
}
