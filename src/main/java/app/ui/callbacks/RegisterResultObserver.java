/*
 * A LiveData observer with two roles picked by the kind. Kinds 0 and 1 treat the target as a
 * one-argument function and forward each value to it. Any other kind treats the target as the
 * register screen and reacts to registration results. A success tracks an analytics event,
 * detaches the screen's stored observer and opens the welcome tour in place of the register
 * screen. An empty result changes the loading indicator. A failure logs the error, shows a message
 * picked by the HTTP status and, on 403, starts logout.
 */
package app.ui.callbacks;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsAction;
import app.analytics.AnalyticsEvent;
import kotlinx.coroutines.BuildersKt;
import retrofit2.HttpException;
import app.gui.registration.RegisterViewModel;
import app.gui.registration.RegisterViewModelLogoutCoroutine;
import timber.log.Timber;
import app.viewmodel2.Result;
import androidx.lifecycle.ViewModelKt;
import de.mimetro.active.gui.main.beacons.beacon_details.BeaconDetailsFragment;
import de.mimetro.active.gui.registration.RegisterActivity;
import de.mimetro.active.gui.welcometour.WelcomeTourActivity;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import menuitems.MessageHelper;

/**
 * Observer used by several screens; the kind selects between forwarding to a
 * callback and handling the result of a registration in the register screen.
 */
public final class RegisterResultObserver implements Observer {

    /**
     * Either a Function1 or a RegisterActivity; the kind must match or the cast throws.
     */
    public final Object target;
    public final int getKind;

    public RegisterResultObserver(int i, Object obj) {
        this.getKind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.getKind) {
            case 0:
                Function1 lambda = (Function1) this.target;
                BeaconDetailsFragment.Companion companion = BeaconDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(lambda, "$tmp0");
                lambda.invoke(obj);
                break;
            case 1:
                Function1 lambda2 = (Function1) this.target;
                BeaconDetailsFragment.Companion companion2 = BeaconDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(lambda2, "$tmp0");
                lambda2.invoke(obj);
                break;
            default:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                Result result = (Result) obj;
                int i = RegisterActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "registerResult");
                // done is set only in the failure branch below, so a repeated failure is skipped
                // while success and empty results are handled each time they arrive.
                if (!result.done) {
                    boolean success = result instanceof Result.Success;
                    Lazy viewModel = registerActivity.viewModel;
                    if (success) {
                        RegisterViewModel registerViewModel = (RegisterViewModel) viewModel.getValue();
                        registerViewModel.getClass();
                        AnalyticsAction analyticsAction = new AnalyticsAction(AnalyticsEvent.LOGIN_TAN, null, 6);
                        registerViewModel.analyticsUseCase.track(analyticsAction);
                        // Skipped when the screen holds no result LiveData; otherwise the observer
                        // stored on the screen is removed so no later result reaches it, and an
                        // unset registrationObserver throws.
                        LiveData liveData = registerActivity.resultLiveData;
                        if (liveData != null) {
                            RegisterResultObserver observer = registerActivity.registrationObserver;
                            if (observer == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("registrationObserver");
                                throw null;
                            }
                            liveData.removeObserver(observer);
                        }
                        Intent intent = new Intent(registerActivity, WelcomeTourActivity.class);
                        intent.setFlags(268468224);
                        registerActivity.startActivity(intent);
                        registerActivity.finish();
                    } else if (result instanceof Result.Empty) {
                        // An empty result updates the indicator's visibility and asks its parent
                        // for a fresh layout pass.
                        registerActivity.getBinding().loadingIndicator.setVisibility(0);
                        registerActivity.getBinding().loadingIndicator.getParent().requestLayout();
                    } else if (result instanceof Result.Failure) {
                        LiveData liveData2 = registerActivity.resultLiveData;
                        if (liveData2 != null) {
                            RegisterResultObserver observer2 = registerActivity.registrationObserver;
                            if (observer2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("registrationObserver");
                                throw null;
                            }
                            liveData2.removeObserver(observer2);
                        }
                        registerActivity.getBinding().loadingIndicator.setVisibility(8);
                        Result.Failure failure = (Result.Failure) result;
                        // Marking the failure done makes the check above skip it if the same value
                        // is delivered again, so the error is logged and the message shown once.
                        failure.done = true;
                        Timber.Forest companion3 = Timber.Forest;
                        Object[] objArr = new Object[0];
                        Throwable th = failure.error;
                        companion3.e(th, "Could not register", objArr);
                        // Only an HttpException carries a status code; any other error gets the
                        // third, generic message.
                        boolean z = th instanceof HttpException;
                        boolean z2 = z && ((HttpException) th).code() == 400;
                        boolean z3 = z && ((HttpException) th).code() == 403;
                        MessageHelper.Companion companion4 = MessageHelper.Companion;
                        ConstraintLayout root = registerActivity.getBinding().rootView;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        // For example, a 403 HttpException gives z2 false and z3 true, so the
                        // second resource is shown and the logout below also runs; a 400 picks the
                        // first and anything else the third.
                        MessageHelper.Companion.showMessage(companion4, root, z2 ? 2131887374 : z3 ? 2131886379 : 2131887372);
                        if (z3) {
                            RegisterViewModel registerViewModel = (RegisterViewModel) viewModel.getValue();
                            registerViewModel.getClass();
                            // Logout runs in the register view model's scope with an empty
                            // context, so it is cancelled if that view model is cleared.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(registerViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegisterViewModelLogoutCoroutine(registerViewModel, null));
                        }
                    }
                }
                break;
        }
    }
}
