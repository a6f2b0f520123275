/*
 * Suspend step run with a UserProfile. It records the profile type in the view model under its
 * lock, and when the recorded type is PERSON it turns auto sync off through the user use case.
 */
package app.welcome;

import app.labels.UserProfile;

import de.h_2;

import ke.p_2;

import xd.o_2;

@de.e_2(c = "de.mimetro.active.gui.welcometour.WelcomeTourViewModel$userProfile$2", f = "WelcomeTourViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserProfileLambda extends h_2 implements p_2 {
    public Object scope;
    public final WelcomeTourViewModel viewModel;

    public UserProfileLambda(WelcomeTourViewModel welcomeTourViewModel, be.d_2<? super UserProfileLambda> continuation) {
        super(2, (be.d_2) continuation);
        this.viewModel = welcomeTourViewModel;
    }

    // Builds a fresh instance bound to the same view model and stores the argument as scope, which
    // o later reads as the UserProfile.
    @Override
    public final be.d_2<o_2> e(Object obj, be.d_2<?> continuation) {
        UserProfileLambda userProfileLambda = new UserProfileLambda(this.viewModel, (be.d_2) continuation);
        userProfileLambda.scope = obj;
        return (be.d_2<o_2>) (be.d_2) userProfileLambda;
    }

    // Runs one step with the given profile on a new instance, so this instance's scope is left
    // untouched.
    @Override
    public final Object z(Object obj, Object obj2) {
        return ((UserProfileLambda) (Object) e((UserProfile) obj, (be.d_2) obj2)).o(o_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ce.a_2 coroutineSingletons = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(obj);
        UserProfile userProfile = (UserProfile) this.scope;
        WelcomeTourViewModel welcomeTourViewModel = this.viewModel;
        UserProfile.Type type = userProfile.type;
        synchronized (welcomeTourViewModel.lock) {
            welcomeTourViewModel.userProfileType = type;
        }
        WelcomeTourViewModel currentViewModel = this.viewModel;
        UserProfile.Type currentType;
        // The type is read back under a second lock, so the check sees the latest stored value.
        // PERSON leads to auto sync off, and other types change nothing.
        synchronized (currentViewModel.lock) {
            currentType = currentViewModel.userProfileType;
        }
        if (currentType == UserProfile.Type.PERSON) {
            this.viewModel.userUseCase.setAutoSync(false);
        }
        return o_2.a;
    }
}
