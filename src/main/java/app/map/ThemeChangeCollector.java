/*
 * Sets the map type on the captured map for each Resource it receives from the map type flow. e
 * stores the Resource in L$0 on a fresh instance, and z runs o on it. o acts only on
 * Resource.Success and turns the MapType ordinal into a code passed to N0 on the map's a field.
 */
package app.map;

import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth_api.s0_2;

import app.beacon3.MapType;
import model.Resource;

/* compiled from: MapViewHolder.kt */
@de.e_2(c = "de.mimetro.active.gui.main.map.MapViewHolder$setMapStyleAndTheme$1$1", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class ThemeChangeCollector extends de.h_2 implements ke.p_2 {
    public final x2.a_2 $googleMap;
    // The Resource being handled, set by e and read once in o.
    public Object L$0;

    public ThemeChangeCollector(x2.a_2 googleMap, be.d_2<? super ThemeChangeCollector> continuation) {
        super(2, (be.d_2) continuation);
        this.$googleMap = googleMap;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object obj, be.d_2<?> continuation) {
        ThemeChangeCollector collector = new ThemeChangeCollector(this.$googleMap, (be.d_2) continuation);
        collector.L$0 = obj;
        return (be.d_2<xd.o_2>) (be.d_2) collector;
    }

    @Override
    public final Object z(Object obj, Object continuation) {
        return ((ThemeChangeCollector) (Object) e((Resource) obj, (be.d_2) continuation)).o(xd.o_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ce.a_2 suspended = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(obj);
        Resource resource = (Resource) this.L$0;
        // Any Resource other than Success leaves the map as it is.
        if (resource instanceof Resource.Success) {
            // Ordinal 0 gives code 1, ordinal 1 gives 2 and ordinal 2 gives 4. For example, a
            // MapType with ordinal 2 calls N0(4), while an ordinal above 2 makes no call.
            int ordinal = ((MapType) ((Resource.Success) resource).data).ordinal();
            x2.a_2 googleMap = this.$googleMap;
            // Passes the map type codes 1, 2 and 4 to the map.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        googleMap.getClass();
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            googleMap.a.N0(4);
                        } catch (RemoteException e) {
                            // A RemoteException from the call is wrapped and thrown, ending this
                            // run.
                            throw new s0_2(e);
                        }
                    }
                } else {
                    googleMap.getClass();
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        googleMap.a.N0(2);
                    } catch (RemoteException e) {
                        throw new s0_2(e);
                    }
                }
            } else {
                googleMap.getClass();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    googleMap.a.N0(1);
                } catch (RemoteException e) {
                    throw new s0_2(e);
                }
            }
        }
        return xd.o_2.a;
    }
}
