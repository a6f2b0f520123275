/*
 * Coroutine block that applies each loaded map type to the map type spinner of the map settings
 * screen. invoke puts the incoming Result into a fresh instance's x through create, then runs
 * invokeSuspend, which selects the spinner position of that type in the fragment's mapTypes list.
 * A Failure result is logged and leaves the spinner as it is.
 */
package app.settings;

import android.widget.Spinner;

import app.beacon3.Result;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ProfileFormBinding;

@DebugMetadata(c="de.mimetro.active.gui.main.setting.map.MapSettingFragment$observeViewModel$1$1", f="MapSettingFragment.kt", l={}, m="invokeSuspend")
public final class MapTypeObserver
extends SuspendLambda
implements Function2<Object, Object, Object> {
    // The Result of this emission, set by create before invokeSuspend reads it.
    public Object x;
    public final MapSettingsFragment fragment;

    public MapTypeObserver(MapSettingsFragment mapSettingsFragment, Continuation<? super MapTypeObserver> continuation) {
        super(2, (Continuation)continuation);
        this.fragment = mapSettingsFragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        MapTypeObserver observer = new MapTypeObserver(this.fragment, (Continuation)continuation);
        observer.x = object;
        return (Continuation<Unit>)(Continuation)observer;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the coroutine was resumed with a failure; the body contains no suspending
        // call.
        ResultKt.throwOnFailure(object);
        object = (Result)this.x;
        if (object instanceof Result.Success) {
            MapSettingsFragment mapSettingsFragment = this.fragment;
            ProfileFormBinding fragmentMapSettingsBinding = mapSettingsFragment.binding;
            // Throws if the fragment's binding is null when a value arrives.
            Intrinsics.checkNotNull((Object)fragmentMapSettingsBinding);
            Spinner spinner = (Spinner)fragmentMapSettingsBinding.inputLayout;
            object = ((Result.Success)object).value;
            // Example: if mapTypes lists three types and the loaded type is the second, position 1
            // is selected.
            object = mapSettingsFragment.mapTypes.indexOf(object);
            spinner.setSelection((int)object);
        } else if (object instanceof Result.Failure) {
            // A Result that is neither Success nor Failure changes nothing.
            timber.log.Timber.Forest.e(((Result.Failure)object).error, "Could not load map type");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each emission gets its own instance through create, so x is not shared between
        // emissions.
        return ((MapTypeObserver)(Object)this.create((Result)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }
}
