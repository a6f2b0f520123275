/*
 * Dispatches a button click to one of seventeen branches chosen by the action code, each casting
 * target to the screen or fragment it expects. Most branches forward to a method on that screen or
 * its view model, finish or go back from the activity, or start another activity; a few launch
 * coroutines or build a dialog. The listener keeps no state beyond its two fields.
 */
package app.listeners;

import app.analytics.AnalyticsAction;
import app.beacon.couple.CoupleBeaconSelectEntityFragment;
import app.beacon.ui.ResourceListFragment;
import app.beacon2.LoadCoupledBeaconsBlock;
import app.beacons.BeaconListFragment;
import app.information.AppInformationSettingFragment;
import app.map.BeaconMapFragment;
import app.resource.select.SelectResourceFragment;
import app.resource.select.SelectResourceViewModel;
import app.resources.ResourceSelectionViewModel;
import app.resources.SaveAssignmentsJob;
import app.resourceselection.overview.SupplyOverviewFragment;
import app.tracking.EventType;
import app.ui.amount.AmountFragment;
import app.ui.callbacks.DialogClickListener;
import app.usecase.TrackingGateway;
import app.viewmodel.WelcomeTourInfoFragment;
import app.welcome.WelcomeTourViewModel;
import settings.SettingsDetailFragment;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import de.mimetro.active.gui.AnalyticsOptInActivity;
import de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconCategorySelectionActivity;
import de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconFlowActivity;
import de.mimetro.active.gui.main.beacons.beacon_management.coupled.CoupledBeaconsFragment;
import de.mimetro.active.gui.main.map.MapSettingsActivity;
import de.mimetro.active.gui.profile.ProfileActivity;
import de.mimetro.active.gui.registration.RegisterActivity;
import de.mimetro.active.gui.welcometour.WelcomeTourActivity;

import ui.binding.ProgressPanelBinding;
import ui.include.RootBinding;

/**
 * Click listener shared by several screens; {@code action} selects what a click does on {@code target}.
 */
public final class PrimaryActionClickListener implements View.OnClickListener {
    
    /**
     * Selects the branch in onClick; any value outside 0 to 15 runs the welcome-tour default.
     */
    public final int action;
    /**
     * Screen the branch acts on; its runtime type must match the cast in the chosen branch,
     * otherwise the click throws ClassCastException.
     */
    public final Object target;
    
    public PrimaryActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
    
    @Override
    public final void onClick(View it) {
        switch (action) {
            // Accept path: tracking is switched on regardless of any switch, the question is
            // marked answered, then the activity closes.
            case 0: {
                AnalyticsOptInActivity activity = (AnalyticsOptInActivity) target;
                TrackingGateway analyticsUseCase = ((AnalyticsViewModel) activity.viewModelLazy.getValue()).analyticsUseCase;
                analyticsUseCase.setTrackingEnabled(true);
                analyticsUseCase.markOptInAnswered();
                activity.finish();
                return;
            }
            case 1: {
                Fragment fragment = (BeaconListFragment) target;
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // the click only succeeds while it is.
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, CoupleBeaconCategorySelectionActivity.class));
                return;
            }
            case 2: {
                Activity activity = (CoupleBeaconCategorySelectionActivity) target;
                activity.finish();
                return;
            }
            case 3: {
                CoupleBeaconFlowActivity activity = (CoupleBeaconFlowActivity) target;
                activity.finishFlow();
                return;
            }
            case 4: {
                CoupleBeaconSelectEntityFragment fragment = (CoupleBeaconSelectEntityFragment) target;
                // Confirmation is left to the view model; the fragment only routes the click.
                fragment.getViewModel().confirmSelection();
                return;
            }
            case 5: {
                CoupledBeaconsFragment fragment = (CoupledBeaconsFragment) target;
                // The progress bar is shown and the empty layout hidden before the load starts, so
                // the user sees loading rather than the empty state while the coroutine runs.
                ProgressPanelBinding binding = fragment.binding;
                View progressBar = (ProgressBar) binding.progressBar;
                progressBar.setVisibility(View.VISIBLE);
                View emptyView = (LinearLayout) ((RootBinding) fragment.binding.emptyLayout).root;
                emptyView.setVisibility(View.GONE);
                // The job runs in the view lifecycle scope, so it is cancelled when the fragment's
                // view is destroyed, even if the fragment itself survives.
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCoupledBeaconsBlock(fragment, null));
                return;
            }
            case 6: {
                Fragment fragment = (ResourceListFragment) target;
                // From API 31 on, Bluetooth scanning needs its own runtime permission, so it is
                // requested with fine location; older versions need only location. Both requests
                // use code 0, which the fragment's result callback receives.
                if (Build.VERSION.SDK_INT >= 31) {
                    fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.BLUETOOTH_SCAN"}, 0);
                } else {
                    fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0);
                }
                return;
            }
            case 7: {
                Fragment fragment = (BeaconMapFragment) target;
                fragment.startActivity(new Intent(fragment.requireActivity(), MapSettingsActivity.class));
                // Must run after startActivity, since overridePendingTransition applies to the
                // transition just started; the two ids are passed as its enter and exit
                // animations.
                fragment.requireActivity().overridePendingTransition(2130772007, 2130771996);
                return;
            }
            case 8: {
                Fragment fragment = (SettingsDetailFragment) target;
                // getActivity is null once the fragment is detached, in which case the click does
                // nothing.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 9: {
                Fragment fragment = (AppInformationSettingFragment) target;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 10: {
                ProfileActivity activity = (ProfileActivity) target;
                // Builds a confirmation dialog; only the positive button acts, through
                // DialogClickListener with code 1 and this activity, while the negative button has
                // no listener and just dismisses.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131951618);
                builder.setTitle(2131887447);
                builder.setMessage(2131886374);
                builder.setPositiveButton(2131887447, new DialogClickListener(1, activity));
                builder.setNegativeButton(2131886181, null);
                builder.create().show();
                return;
            }
            case 11: {
                RegisterActivity activity = (RegisterActivity) target;
                activity.register();
                return;
            }
            case 12: {
                Fragment fragment = (AmountFragment) target;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 13: {
                SupplyOverviewFragment fragment = (SupplyOverviewFragment) target;
                ResourceSelectionViewModel viewModel = fragment.getViewModel();
                // Saving runs in the view model scope, so it continues across configuration
                // changes and is cancelled only when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveAssignmentsJob(viewModel, null));
                return;
            }
            case 14: {
                SelectResourceFragment fragment = (SelectResourceFragment) target;
                ((SelectResourceViewModel) fragment.viewModelLazy.getValue()).save();
                return;
            }
            case 15: {
                WelcomeTourActivity activity = (WelcomeTourActivity) target;
                activity.showNextPage();
                return;
            }
            default: {
                WelcomeTourInfoFragment fragment = (WelcomeTourInfoFragment) target;
                WelcomeTourViewModel viewModel = (WelcomeTourViewModel) fragment.viewModelLazy.getValue();
                // The click is tracked before the browser intent is sent, so the event is recorded
                // even if opening the page fails.
                AnalyticsAction event = new AnalyticsAction(EventType.CLICK_BUY_ACTIVE_BOX, null, 6);
                viewModel.tracker.track(event);
                fragment.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://shop.example/product/#/order")));
                return;
            }
        }
    }
}
