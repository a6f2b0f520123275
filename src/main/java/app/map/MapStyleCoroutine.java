/*
 * Starts two independent collections in the coroutine scope held in L$0. The map type from the
 * settings store, wrapped by FlowResults.asResultFlow, goes to ThemeChangeCollector. The theme
 * value from the theme store goes to MapTypeCollector together with both styles. e builds a new
 * instance carrying the scope, and z runs it through o, which returns once both pairs are handed
 * to c3.s_2.D with that scope.
 */
package app.map;

import model.FlowResults;

/* compiled from: MapViewHolder.kt */
@de.e_2(c = "de.mimetro.active.gui.main.map.MapViewHolder$setMapStyleAndTheme$1", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class MapStyleCoroutine extends de.h_2 implements ke.p_2 {
    public final z2.e_2 $darkStyle;
    public final x2.a_2 $googleMap;
    public final z2.e_2 $lightStyle;
    // Holds the scope passed to e; o casts it back before handing both collections to it.
    public Object L$0;
    public final MapViewHolder this$0;

    public MapStyleCoroutine(MapViewHolder mapViewHolder, x2.a_2 googleMap, z2.e_2 lightStyle, z2.e_2 darkStyle, be.d_2<? super MapStyleCoroutine> continuation) {
        super(2, (be.d_2) continuation);
        this.this$0 = mapViewHolder;
        this.$googleMap = googleMap;
        this.$lightStyle = lightStyle;
        this.$darkStyle = darkStyle;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object obj, be.d_2<?> continuation) {
        MapStyleCoroutine coroutine = new MapStyleCoroutine(this.this$0, this.$googleMap, this.$lightStyle, this.$darkStyle, (be.d_2) continuation);
        coroutine.L$0 = obj;
        return (be.d_2<xd.o_2>) (be.d_2) coroutine;
    }

    @Override
    public final Object z(Object obj, Object continuation) {
        return ((MapStyleCoroutine) (Object) e((kotlinx.coroutines.a0_2) obj, (be.d_2) continuation)).o(xd.o_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ce.a_2 suspended = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(obj);
        kotlinx.coroutines.a0_2 scope = (kotlinx.coroutines.a0_2) this.L$0;

        // The map type is wrapped so ThemeChangeCollector receives Resource values and acts only
        // on successes.
        kotlinx.coroutines.flow.n_2 mapTypeFlow = FlowResults.asResultFlow(this.this$0.mapSettingsViewModel.settingsStore.getMapType());
        ThemeChangeCollector themeChangeCollector = new ThemeChangeCollector(this.$googleMap, null);
        c3.s_2.D(new kotlinx.coroutines.flow.z_2(themeChangeCollector, mapTypeFlow), scope);

        // The theme flow is used unwrapped, and MapTypeCollector reads each value as an int.
        kotlinx.coroutines.flow.e_2<Integer> themeFlow = this.this$0.mapSettingsViewModel.themeStore.getTheme();
        MapTypeCollector mapTypeCollector = new MapTypeCollector(this.$lightStyle, this.$darkStyle, this.$googleMap, null);
        c3.s_2.D(new kotlinx.coroutines.flow.z_2(mapTypeCollector, themeFlow), scope);

        return xd.o_2.a;
    }
}
