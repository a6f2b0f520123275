/*
 * Coroutine block run for each enabled flag; it sets the switch of the binding's hint label to
 * that flag. Unlike the other observers it keeps x as a primitive boolean, so the value is unboxed
 * in both invoke and create.
 */
package app.settings;

import de.mimetro.active.gui.view.SettingAppSwitchLabel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ProfileFormBinding;

@DebugMetadata(c="de.mimetro.active.gui.main.setting.map.MapSettingFragment$observeViewModel$1$4", f="MapSettingFragment.kt", l={}, m="invokeSuspend")
public final class SwitchObserver
extends SuspendLambda
implements Function2 {
    // The flag of this emission, set by create.
    public boolean x;
    public final MapSettingsFragment fragment;

    public SwitchObserver(MapSettingsFragment mapSettingsFragment, Continuation<? super SwitchObserver> continuation) {
        super(2, (Continuation)continuation);
        this.fragment = mapSettingsFragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        SwitchObserver observer = new SwitchObserver(this.fragment, (Continuation)continuation);
        // Unboxing throws NullPointerException if the stream emits null.
        observer.x = (Boolean)object;
        return (Continuation<Unit>)(Continuation)observer;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        boolean bl = this.x;
        ProfileFormBinding fragmentMapSettingsBinding = this.fragment.binding;
        // Throws if the fragment's binding is null when a flag arrives.
        Intrinsics.checkNotNull((Object)fragmentMapSettingsBinding);
        ((SettingAppSwitchLabel)fragmentMapSettingsBinding.hint).getSwitch().setChecked(bl);
        // The switch is set on every emission; setChecked with the state it already has leaves the
        // switch unchanged.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Unboxed here and boxed again when passed to create, which takes Object.
        boolean bl = (Boolean)object;
        Continuation continuation = (Continuation)object2;
        return ((SwitchObserver)(Object)this.create(bl, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
