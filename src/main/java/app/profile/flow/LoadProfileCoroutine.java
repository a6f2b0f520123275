/*
 * A coroutine body that starts profile rendering for ProfileActivity. It reads the activity's
 * ProfileViewModel, builds two flows from the settings of the user use case, and combines them
 * with a ProfileRenderer collector. It launches the result in the coroutine's scope and returns at
 * once without suspending.
 */
package app.profile.flow;

import helpers.FlowCaster;

import de.mimetro.active.gui.profile.ProfileActivity;
import de.BeaconItemListener;

import app.usecase.UserMapFlow;

import app.coroutine.CoroutineSingletons;

import functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.c0_2;

import support.BuildersKt;

import base.Unit;

import continuations.Continuation;

@de.BeaconAdapter(c = "de.mimetro.active.gui.profile.ProfileActivity$loadProfile$1", f = "ProfileActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadProfileCoroutine extends BeaconItemListener implements Function2 {
    // The CoroutineScope passed to create; invokeSuspend reads it to launch the combined flow.
    public Object scope;

    public final ProfileActivity activity;

    public LoadProfileCoroutine(ProfileActivity activity, Continuation<? super LoadProfileCoroutine> continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override // de.BeaconItemListener
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start makes a new instance bound to the given scope and leaves this one unchanged.
        LoadProfileCoroutine coroutine = new LoadProfileCoroutine(this.activity, (Continuation) continuation);
        coroutine.scope = obj;
        return (Continuation) coroutine;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates the bound instance and runs its body directly, with Unit as the resumed value.
        return ((LoadProfileCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // de.BeaconItemListener
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons adapter = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the coroutine was resumed with a failure result.
        BuildersKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        int i = ProfileActivity.INITIAL_VALUE;
        ProfileActivity profileActivity = this.activity;
        // viewModel is read twice, once for each flow, and each flow starts from its own
        // getSettings call on the view model's use case.
        ProfileViewModel profileViewModel = (ProfileViewModel) profileActivity.viewModel.getValue();
        UserMapFlow settings = profileViewModel.userUseCase.getSettings();
        UserProfileFlow flow = new UserProfileFlow(settings);
        ProfileViewModel profileViewModel2 = (ProfileViewModel) profileActivity.viewModel.getValue();
        UserMapFlow settings2 = profileViewModel2.userUseCase.getSettings();
        UserFlow flow2 = new UserFlow(settings2);
        ProfileRenderer renderer = new ProfileRenderer(profileActivity, (Continuation<? super ProfileRenderer>) null);
        // Renders the profile whenever either of the two user flows emits
        FlowCaster.launchIn(new c0_2(flow, flow2, renderer), coroutineScope);
        return Unit.INSTANCE;
    }
}
