package app.settings;

import app.beacon3.FlowUtilsKt;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import settings.DurationHoursFlow;

/**
 * Connects four view model flows to their observer lambdas inside the scope passed in through
 * create. Each observer gets its own flow type.
 */
@DebugMetadata(c="de.mimetro.active.gui.main.setting.map.MapSettingFragment$observeViewModel$1", f="MapSettingFragment.kt", l={}, m="invokeSuspend")
public final class ObserveMapSettingsCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public Object x;
    public final MapSettingsFragment fragment;

    public ObserveMapSettingsCoroutine(MapSettingsFragment mapSettingsFragment, Continuation<? super ObserveMapSettingsCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.fragment = mapSettingsFragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        ObserveMapSettingsCoroutine coroutine = new ObserveMapSettingsCoroutine(this.fragment, (Continuation)continuation);
        // The scope comes in as the lambda's first argument and is read back in invokeSuspend.
        coroutine.x = object;
        return (Continuation<Unit>)(Continuation)coroutine;
    }

    // Binds each view model flow to its observer within the given scope
    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows any failure passed in before the flows are connected.
        ResultKt.throwOnFailure(object);
        CoroutineScope scope = (CoroutineScope)this.x;
        MapSettingsFragment.Companion companion = MapSettingsFragment.Companion;
        MapSettingsFragment mapSettingsFragment = this.fragment;
        Flow mapTypeFlow = FlowUtilsKt.toFlow(mapSettingsFragment.getViewModel().settingsStore.observeMapType());
        MapTypeObserver mapTypeObserver = new MapTypeObserver(mapSettingsFragment, null);
        FlowKt.launchIn(FlowKt.onEach(mapTypeFlow, mapTypeObserver), scope);
        kotlinx.coroutines.flow.Flow durationFlow = mapSettingsFragment.getViewModel().settingsStore.observeTrackDuration();
        // The duration flow is wrapped so its observer receives values comparable with the hour
        // entries of zoomLevels.
        Flow hoursFlow = FlowUtilsKt.toFlow(new DurationHoursFlow(durationFlow));
        DurationObserver durationObserver = new DurationObserver(mapSettingsFragment, null);
        FlowKt.launchIn(FlowKt.onEach(hoursFlow, durationObserver), scope);
        // The mode flow does not go through toFlow, so its observer gets a plain LocationMode
        // rather than a Result.
        kotlinx.coroutines.flow.Flow modeFlow = kotlinx.coroutines.rx2.RxConvertKt.asFlow(mapSettingsFragment.getViewModel().locationStore.observeMode());
        PlayServicesObserver playServicesObserver = new PlayServicesObserver(mapSettingsFragment, null);
        FlowKt.launchIn(FlowKt.onEach(modeFlow, playServicesObserver), scope);
        // The enabled flow is passed unwrapped, because SwitchObserver expects a Boolean.
        kotlinx.coroutines.flow.Flow enabledFlow = mapSettingsFragment.getViewModel().settingsStore.observeEnabled();
        SwitchObserver switchObserver = new SwitchObserver(mapSettingsFragment, null);
        FlowKt.launchIn(FlowKt.onEach(enabledFlow, switchObserver), scope);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invoke builds a new instance, so repeated runs share no state.
        return ((ObserveMapSettingsCoroutine)(Object)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }
}
