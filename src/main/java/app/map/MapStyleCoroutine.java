package app.map;

import model.FlowResults;

/* compiled from: MapViewHolder.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.main.map.MapViewHolder$setMapStyleAndTheme$1", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class MapStyleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final com.google.android.gms.maps.model.MapStyleOptions $darkStyle;
    public final com.google.android.gms.maps.GoogleMap $googleMap;
    public final com.google.android.gms.maps.model.MapStyleOptions $lightStyle;
    public Object L$0;
    public final MapViewHolder this$0;

    public MapStyleCoroutine(MapViewHolder mapViewHolder, com.google.android.gms.maps.GoogleMap googleMap, com.google.android.gms.maps.model.MapStyleOptions lightStyle, com.google.android.gms.maps.model.MapStyleOptions darkStyle, kotlin.coroutines.Continuation<? super MapStyleCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = mapViewHolder;
        this.$googleMap = googleMap;
        this.$lightStyle = lightStyle;
        this.$darkStyle = darkStyle;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each run gets a fresh copy that carries the captured map and styles. The scope is kept
        // in L$0 for o to read.
        MapStyleCoroutine coroutine = new MapStyleCoroutine(this.this$0, this.$googleMap, this.$lightStyle, this.$darkStyle, (kotlin.coroutines.Continuation) continuation);
        coroutine.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MapStyleCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.L$0;

        // Map-type results go to ThemeChangeCollector and theme values go to MapTypeCollector,
        // whatever their names suggest. Both collectors run in this coroutine's scope.
        kotlinx.coroutines.flow.Flow mapTypeFlow = FlowResults.asResultFlow(this.this$0.mapSettingsViewModel.settingsStore.getMapType());
        ThemeChangeCollector themeChangeCollector = new ThemeChangeCollector(this.$googleMap, null);
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(mapTypeFlow, themeChangeCollector), scope);

        kotlinx.coroutines.flow.Flow<Integer> themeFlow = this.this$0.mapSettingsViewModel.themeStore.getTheme();
        MapTypeCollector mapTypeCollector = new MapTypeCollector(this.$lightStyle, this.$darkStyle, this.$googleMap, null);
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(themeFlow, mapTypeCollector), scope);

        return kotlin.Unit.INSTANCE;
    }
}
