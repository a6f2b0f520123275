/*
 * Coroutine block that takes a CoroutineScope and connects four settings streams to the observer
 * blocks that update the map settings view: map type, track duration, location mode and the
 * enabled flag. Each stream and its observer go through the same pair of helper calls together
 * with that scope. The block makes no suspending call and returns once all four are connected, so
 * the observers live on in the scope's hands.
 */
package app.settings;

import app.beacon3.FlowUtilsKt;

import c3.s_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.n_2;
import kotlinx.coroutines.flow.z_2;

import settings.DurationHoursFlow;

@DebugMetadata(c="de.mimetro.active.gui.main.setting.map.MapSettingFragment$observeViewModel$1", f="MapSettingFragment.kt", l={}, m="invokeSuspend")
public final class ObserveMapSettingsCoroutine
extends SuspendLambda
implements Function2 {
    // The CoroutineScope passed to invoke, set by create.
    public Object x;
    public final MapSettingsFragment fragment;

    public ObserveMapSettingsCoroutine(MapSettingsFragment mapSettingsFragment, Continuation<? super ObserveMapSettingsCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.fragment = mapSettingsFragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        ObserveMapSettingsCoroutine coroutine = new ObserveMapSettingsCoroutine(this.fragment, (Continuation)continuation);
        coroutine.x = object;
        return (Continuation<Unit>)(Continuation)coroutine;
    }

    // Binds each view model flow to its observer within the given scope
    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        CoroutineScope scope = (CoroutineScope)this.x;
        MapSettingsFragment.Companion companion = MapSettingsFragment.Companion;
        MapSettingsFragment mapSettingsFragment = this.fragment;
        // Map type comes from the settings store and feeds MapTypeObserver, which selects the map
        // type spinner entry.
        n_2 mapTypeFlow = FlowUtilsKt.toFlow(mapSettingsFragment.getViewModel().settingsStore.observeMapType());
        // Built with a null continuation; each emission runs through create, which supplies one.
        MapTypeObserver mapTypeObserver = new MapTypeObserver(mapSettingsFragment, null);
        s_2.D(new z_2(mapTypeObserver, mapTypeFlow), scope);
        // The stored duration is wrapped in DurationHoursFlow before reaching DurationObserver,
        // which looks the value up among the spinner's hour values in zoomLevels.
        kotlinx.coroutines.flow.b_2 durationFlow = mapSettingsFragment.getViewModel().settingsStore.observeTrackDuration();
        n_2 hoursFlow = FlowUtilsKt.toFlow(new DurationHoursFlow(durationFlow));
        DurationObserver durationObserver = new DurationObserver(mapSettingsFragment, null);
        s_2.D(new z_2(durationObserver, hoursFlow), scope);
        // Location mode comes from the location store, not the settings store;
        // PlayServicesObserver turns it into the switch state and subtitle.
        kotlinx.coroutines.flow.e_2 modeFlow = s_2.o(mapSettingsFragment.getViewModel().locationStore.observeMode());
        PlayServicesObserver playServicesObserver = new PlayServicesObserver(mapSettingsFragment, null);
        s_2.D(new z_2(playServicesObserver, modeFlow), scope);
        // The enabled flag feeds SwitchObserver with no conversion.
        kotlinx.coroutines.flow.b_2 enabledFlow = mapSettingsFragment.getViewModel().settingsStore.observeEnabled();
        SwitchObserver switchObserver = new SwitchObserver(mapSettingsFragment, null);
        s_2.D(new z_2(switchObserver, enabledFlow), scope);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Stores the scope in a fresh instance through create, then runs the body.
        return ((ObserveMapSettingsCoroutine)(Object)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }
}
