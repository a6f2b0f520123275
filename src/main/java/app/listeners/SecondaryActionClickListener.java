/*
 * Dispatches a button click to one of fifteen branches chosen by the action code, each casting
 * target to the screen, fragment or callback it expects. Branches close screens, go back, navigate
 * between activities or child fragments, forward the click to a switch, or start coroutine loads
 * in lifecycle or view model scopes. The app-information branch also subscribes to the view
 * model's update stream and refreshes four labels, and the default branch ends the welcome tour,
 * tracking completion when the last page is showing.
 */
package app.listeners;

import app.analytics.AnalyticsAction;
import app.beacon.flow.CoupleEntityType;
import beacon.SelectBeaconFragment;
import app.beacon.ui.ResourceListFragment;
import app.beacons.BeaconListFragment;
import app.cultures.CultureSelectFragment;
import app.information.AppInformationSettingFragment;
import app.information.RefreshDataStep1;
import app.information.RefreshDataStep2;
import app.information.RefreshDataStep3;
import app.information.RefreshDataStep4;
import timber.log.Timber;
import app.map.filter.MapFilterFragment;
import app.network.NetworkUtils;
import app.resources.LoadDataJob;
import app.resources.ResourceSelectionViewModel;
import app.resourceselection.overview.SupplyOverviewFragment;
import app.settings.MapSettingsFragment;
import app.tracking.EventType;
import app.ui.amount.AmountFragment;
import app.ui.amount.LoadAmountBlock;
import app.usecase.TrackingGateway;
import app.ui.clicks.ConsumerAdapter;
import app.welcome.WelcomeTourViewModel;
import settings.InfoFragment;
import ui.binding.AnalyticsOptInBinding;
import ui.binding.AppInformationBinding;
import ui.binding.ResourceListBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlinx.coroutines.BuildersKt;

import de.mimetro.active.gui.AnalyticsOptInActivity;
import de.mimetro.active.gui.main.MainActivity;
import de.mimetro.active.gui.main.beacons.beacon_details.BeaconDetailsActivity;
import de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconCategorySelectionActivity;
import de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconFlowActivity;
import de.mimetro.active.gui.registration.RegisterActivity;
import de.mimetro.active.gui.updatetour.UpdateTourActivity;
import de.mimetro.active.gui.view.SettingAppInfoLabel;
import de.mimetro.active.gui.welcometour.WelcomeTourActivity;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import androidx.viewpager.widget.PagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import util.Flags;

/**
 * Click listener shared by several screens; {@code action} selects what a click does on {@code target}.
 */
public final class SecondaryActionClickListener implements View.OnClickListener {    
    /**
     * Selects the branch in onClick; values with no case of their own run the welcome-tour
     * default.
     */
    public final int action;
    /**
     * Screen, fragment or, for action 14, a Function0 callback; its type must match the branch's
     * cast.
     */
    public final Object target;
    
    public SecondaryActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
    
    @Override
    public final void onClick(View it) {
        // Set only in the default branch, after the pager check.
        boolean isLastPage = false;
        switch (action) {
            case 0: {
                AnalyticsOptInActivity activity = (AnalyticsOptInActivity) target;
                AnalyticsViewModel viewModel = (AnalyticsViewModel) activity.viewModelLazy.getValue();
                AnalyticsOptInBinding binding = activity.binding;
                // Unlike the accept-only button, this stores whatever the switch shows when
                // pressed, so an unchecked switch records tracking off while still marking the
                // question answered.
                boolean checked = binding.optInSwitch.isChecked();
                TrackingGateway analyticsUseCase = viewModel.analyticsUseCase;
                analyticsUseCase.setTrackingEnabled(checked);
                analyticsUseCase.markOptInAnswered();
                activity.finish();
                return;
            }
            case 1: {
                Activity activity = (BeaconDetailsActivity) target;
                activity.finish();
                return;
            }
            case 2: {
                BeaconListFragment fragment = (BeaconListFragment) target;
                fragment.clearSelection();
                // Selection is cleared first, then the child back stack is popped down through the
                // entry named tagDetails, inclusive, before the details pane is hidden; without
                // the inclusive flag the details entry itself would stay.
                fragment.getChildFragmentManager().popBackStack("tagDetails", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragment.showDetails(false);
                return;
            }
            case 3: {
                CoupleBeaconCategorySelectionActivity activity = (CoupleBeaconCategorySelectionActivity) target;
                // Fixes the entity type to PERSON, so this button starts the coupling flow for a
                // person.
                CoupleEntityType entityType = CoupleEntityType.PERSON;
                activity.startActivity(CoupleBeaconFlowActivity.Companion.createIntent(activity, entityType));
                return;
            }
            case 4: {
                SelectBeaconFragment fragment = (SelectBeaconFragment) target;
                // Below API 31 nothing is requested, because BLUETOOTH_SCAN exists as a runtime
                // permission only from 31 on.
                if (Build.VERSION.SDK_INT >= 31) {
                    fragment.getPermissionLauncher().launch("android.permission.BLUETOOTH_SCAN");
                }
                return;
            }
            case 5: {
                ResourceListFragment fragment = (ResourceListFragment) target;
                ResourceListBinding binding = fragment.binding;
                ((SwitchMaterial) binding.switchForm.switchView).performClick();
                return;
            }
            case 6: {
                CultureSelectFragment fragment = (CultureSelectFragment) target;
                fragment.saveSelection();
                return;
            }
            case 7: {
                Fragment fragment = (InfoFragment) target;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 8: {
                AppInformationSettingFragment fragment = (AppInformationSettingFragment) target;
                // Nothing happens unless a refresh is pending; the flag is cleared only on the
                // online path, so an offline click leaves it set and the next click retries.
                if (fragment.needsRefresh) {
                    Timber.Forest.d("update info");
                    NetworkUtils.Companion networkUtils = NetworkUtils.Companion;
                    Context context = fragment.getContext();
                    if (networkUtils.isOnline(context)) {
                        PublishSubject updates = fragment.getViewModel().updates;
                        // ObservableHide hides the subject's identity from subscribers; work is
                        // subscribed on the io scheduler and results delivered on the main thread,
                        // where the handler can touch views.
                        Observable stream = new ObservableHide<>(updates).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        AppInformationSettingFragment.TrackingStateHandler handler =
                                new AppInformationSettingFragment.TrackingStateHandler(fragment);
                        Disposable subscription = stream.subscribe(new ConsumerAdapter(handler, 3));
                        CompositeDisposable compositeDisposable = fragment.compositeDisposable;
                        // Adding the subscription to the fragment's composite lets the fragment
                        // dispose it together with its other subscriptions.
                        compositeDisposable.add(subscription);
                        fragment.needsRefresh = false;
                        fragment.showLoading();
                        SettingAppInfoLabel fieldsLabel = fragment.binding.settingAppInfoFields;
                        // Loading is shown before the four label loads start; each loadInfo call
                        // pairs one label with its own refresh step.
                        fragment.loadInfo(fieldsLabel, new RefreshDataStep1(fragment, null));
                        SettingAppInfoLabel userLabel = fragment.binding.settingAppInfoUser;
                        fragment.loadInfo(userLabel, new RefreshDataStep2(fragment, null));
                        SettingAppInfoLabel colleaguesLabel = fragment.binding.settingAppInfoColleagues;
                        fragment.loadInfo(colleaguesLabel, new RefreshDataStep3(fragment, null));
                        SettingAppInfoLabel activeBoxesLabel = fragment.binding.settingAppInfoActiveBoxes;
                        fragment.loadInfo(activeBoxesLabel, new RefreshDataStep4(fragment, null));
                    } else if (fragment.getActivity() != null) {
                        AppInformationBinding binding = fragment.binding;
                        LinearLayout root = binding.root;
                        networkUtils.showOfflineMessage(root);
                    }
                }
                return;
            }
            case 9: {
                Fragment fragment = (MapSettingsFragment) target;
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                // Replaces whatever is in the container with a fresh MapFilterFragment;
                // addToBackStack lets Back return to the previous child.
                transaction.replace(2131296886, new MapFilterFragment(), null);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }
            case 11: {
                Context context = (RegisterActivity) target;
                context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(context.getString(2131887375))));
                return;
            }
            case 12: {
                AmountFragment fragment = (AmountFragment) target;
                // Runs in the fragment's lifecycle scope, so the load is cancelled when the
                // fragment is destroyed rather than only its view.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAmountBlock(fragment, null));
                return;
            }
            case 13: {
                SupplyOverviewFragment fragment = (SupplyOverviewFragment) target;
                ResourceSelectionViewModel viewModel = fragment.getViewModel();
                // Reloading runs in the view model scope, so it outlives configuration changes and
                // stops when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadDataJob(viewModel, null));
                return;
            }
            case 14: {
                // A null target passes the cast, so the null check makes the click a no-op instead
                // of throwing.
                Function0 callback = (Function0) target;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            default: {
                WelcomeTourActivity activity = (WelcomeTourActivity) target;
                PagerAdapter adapter = activity.getBinding().viewPager.getAdapter();
                if (adapter != null) {
                    int count = adapter.getCount();
                    // The tour counts as finished only when the selected tab is the pager's last
                    // page: with 4 pages, position 3 is last and positions 0 to 2 are not. A null
                    // adapter leaves isLastPage false, so no event is tracked.
                    if (activity.getBinding().tabLayout.getSelectedTabPosition() == count - 1) {
                        isLastPage = true;
                    }
                }
                if (isLastPage) {
                    WelcomeTourViewModel viewModel = activity.getViewModel();
                    AnalyticsAction event = new AnalyticsAction(EventType.FINISH_INTRO_TOUR, null, 6);
                    viewModel.tracker.track(event);
                }
                // Navigation does not depend on isLastPage: when opened from settings the tour
                // just closes, otherwise it goes to the update tour if its flag is set, else to
                // the main screen.
                if (activity.isStartedFromSettings()) {
                    activity.finish();
                } else if (Flags.isSet(activity.getViewModel().updateTourState)) {
                    Intent intent = new Intent(activity, UpdateTourActivity.class);
                    // Same flags as the main-screen branch; unlike that branch, this one does not
                    // call finish itself.
                    intent.setFlags(268468224);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(268468224);
                    activity.startActivity(intent);
                    activity.finish();
                }
                return;
            }
        }
    }
}
