package app.welcome;

import app.labels.UserProfile;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.welcometour.WelcomeTourViewModel$userProfile$2", f = "WelcomeTourViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserProfileLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final WelcomeTourViewModel viewModel;

    public UserProfileLambda(WelcomeTourViewModel welcomeTourViewModel, kotlin.coroutines.Continuation<? super UserProfileLambda> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = welcomeTourViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each invocation gets a fresh instance whose scope holds the emitted UserProfile.
        UserProfileLambda userProfileLambda = new UserProfileLambda(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        userProfileLambda.scope = obj;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) userProfileLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserProfileLambda) (Object) create((UserProfile) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Stores the profile type under the view model's lock, then rereads it under the lock; only a
    // PERSON type triggers g() on the user use case.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        UserProfile userProfile = (UserProfile) this.scope;
        WelcomeTourViewModel welcomeTourViewModel = this.viewModel;
        UserProfile.Type type = userProfile.type;
        synchronized (welcomeTourViewModel.lock) {
            welcomeTourViewModel.userProfileType = type;
        }
        WelcomeTourViewModel currentViewModel = this.viewModel;
        UserProfile.Type currentType;
        // Write and read are separate lock sections, so another thread may change the type between
        // them; the check uses whatever value is current.
        synchronized (currentViewModel.lock) {
            currentType = currentViewModel.userProfileType;
        }
        if (currentType == UserProfile.Type.PERSON) {
            this.viewModel.userUseCase.g();
        }
        return Unit.INSTANCE;
    }
}
