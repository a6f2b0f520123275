/*
 * Coroutine block run for each location mode: the Play Services switch label on the map settings
 * screen is checked only when the mode is PLAY_SERVICES, and its subtitle is set to match. invoke
 * puts the mode into a fresh instance's x through create, then runs invokeSuspend.
 */
package app.settings;

import app.beacon3.LocationMode;

import de.mimetro.active.R;
import de.mimetro.active.gui.view.SettingAppSwitchLabel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ProfileFormBinding;

@DebugMetadata(c="de.mimetro.active.gui.main.setting.map.MapSettingFragment$observeViewModel$1$3", f="MapSettingFragment.kt", l={}, m="invokeSuspend")
public final class PlayServicesObserver
extends SuspendLambda
implements Function2 {
    // The LocationMode of this emission, set by create.
    public Object x;
    public final MapSettingsFragment fragment;

    public PlayServicesObserver(MapSettingsFragment mapSettingsFragment, Continuation<? super PlayServicesObserver> continuation) {
        super(2, (Continuation)continuation);
        this.fragment = mapSettingsFragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        PlayServicesObserver observer = new PlayServicesObserver(this.fragment, (Continuation)continuation);
        observer.x = object;
        return (Continuation<Unit>)(Continuation)observer;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // Any other mode, and null, counts as off.
        boolean bl = (LocationMode)this.x == LocationMode.PLAY_SERVICES;
        MapSettingsFragment mapSettingsFragment = this.fragment;
        ProfileFormBinding fragmentMapSettingsBinding = mapSettingsFragment.binding;
        // Throws if the fragment's binding is null when a mode arrives.
        Intrinsics.checkNotNull((Object)fragmentMapSettingsBinding);
        // Update the switch only when its state differs, to avoid redundant change events
        if (bl != ((SettingAppSwitchLabel)fragmentMapSettingsBinding.title).getSwitch().isChecked()) {
            // The binding is read and checked again before each use, so every read needs a live
            // binding.
            ProfileFormBinding switchBinding = mapSettingsFragment.binding;
            Intrinsics.checkNotNull((Object)switchBinding);
            ((SettingAppSwitchLabel)switchBinding.title).getSwitch().setChecked(bl);
        }
        ProfileFormBinding subtitleBinding = mapSettingsFragment.binding;
        Intrinsics.checkNotNull((Object)subtitleBinding);
        SettingAppSwitchLabel settingAppSwitchLabel = (SettingAppSwitchLabel)subtitleBinding.title;
        // The subtitle is set every time, even when the switch already matched. Example:
        // PLAY_SERVICES with the switch unchecked checks it and shows the on subtitle; a second
        // PLAY_SERVICES only sets the same subtitle again.
        String string = mapSettingsFragment.getString(bl ? R.string.MapSettingsFragment_title_play_services_subtitle : R.string.MapSettingsFragment_title_play_services_subtitle_off);
        Intrinsics.checkNotNullExpressionValue(string, (String)"getString(...)");
        settingAppSwitchLabel.setSubtitle(string);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each emission gets its own instance through create, so x is not shared between
        // emissions.
        return ((PlayServicesObserver)(Object)this.create((LocationMode)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }
}
