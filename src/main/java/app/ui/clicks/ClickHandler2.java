/*
 * Routes taps for many unrelated screens through one View.OnClickListener. The constructor stores
 * a kind code and a target, and onClick switches on kind, casts target to the matching activity,
 * fragment or view, and runs that screen's action. The actions include setting a selection,
 * showing a dialog once, collapsing a search view, starting or finishing activities, asking for
 * location permission and pushing fragments onto a back stack. The handler holds no state beyond
 * its two final fields, and every effect lands on the target. Kind and target must be paired
 * correctly, because a mismatch fails only at tap time, with a ClassCastException.
 */
package app.ui.clicks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.beacons.BeaconListFragment;
import ui.binding.ProfileFormBinding;
import app.cultures.CultureSelectFragment;
import app.ui.elements.ElementsFragment;
import app.beacon.flow.CoupleEntityType;
import app.map.BeaconMapFragment;
import map.MapController;
import app.resourceselection.overview.SupplyOverviewFragment;
import app.resource.select.SelectResourceFragment;
import app.settings.MapSettingsFragment;
import app.beacon.summary.CouplingFragment;
import app.beacon.summary.ImagePickerHelper;
import tour.TourStateViewModel;
import tutorial.TutorialElement;

import de.mimetro.active.ActiveApp;
import de.mimetro.active.R;
import de.mimetro.active.gui.feedback.FeedbackActivity;
import de.mimetro.active.gui.main.MainActivity;
import de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconCategorySelectionActivity;
import de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconFlowActivity;
import de.mimetro.active.gui.main.beacons.beacon_details.BeaconDetailsFragment;
import de.mimetro.active.gui.profile.ProfileActivity;
import de.mimetro.active.gui.registration.RegisterActivity;
import de.mimetro.active.gui.updatetour.UpdateTourActivity;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens; the kind selects which screen and action it serves.
 */
public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Codes 0 through 10 have their own cases. Any other value,
     * including a negative one, takes the default branch, which expects an UpdateTourActivity.
     */
    public final int kind;
    /**
     * Typed only by the branch that reads it, so it must be the exact type that kind's case casts
     * to. A null target passes the cast but then fails the not-null check in that case, before any
     * work is done.
     */
    public final Object target;

    public ClickHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                FeedbackActivity.Companion feedbackCompanion = FeedbackActivity.Companion;
                // A null target throws a NullPointerException here, and the same check opens every
                // branch.
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                // Selects the tapped view and deselects photo. Repeated taps leave the view
                // selected, since nothing here clears it.
                view.setSelected(true);
                ProfileFormBinding profileFormBinding = feedbackActivity.binding;
                // A null binding means it was never assigned, so Kotlin's uninitialized-property
                // exception is thrown instead of a null dereference. The throw null after it is
                // never reached.
                if (profileFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) profileFormBinding.photo).setSelected(false);
                // Runs after both selection changes so that isSelectionMade() sees the new state.
                // FeedbackProgressCollector also writes messageFlowState and sets it to false
                // while its value is true.
                feedbackActivity.getViewModel().messageFlowState.setValue(feedbackActivity.isSelectionMade());
                return;
            case 1:
                BeaconDetailsFragment detailsFragment = (BeaconDetailsFragment) this.target;
                BeaconDetailsFragment.Companion detailsCompanion = BeaconDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                // discardDialog is lazy, so the first tap builds the AlertDialog and later taps
                // reuse the same instance.
                Lazy lazy = detailsFragment.discardDialog;
                // A tap while the dialog is already showing does nothing, so discardDialogShown is
                // set to TRUE only when show() actually runs.
                if (!((AlertDialog) lazy.getValue()).isShowing()) {
                    ((AlertDialog) lazy.getValue()).show();
                    detailsFragment.getViewModel().discardDialogShown.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 2:
                SearchView searchView = (SearchView) this.target;
                BeaconListFragment.Companion listCompanion = BeaconListFragment.Companion;
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                // Collapses only while searchView.isIconified() is false; otherwise the tap has no effect.
                if (!searchView.isIconified()) {
                    searchView.onActionViewCollapsed();
                    return;
                }
                return;
            case 3:
                CoupleBeaconCategorySelectionActivity selectionActivity = (CoupleBeaconCategorySelectionActivity) this.target;
                CoupleBeaconCategorySelectionActivity.Companion selectionCompanion = CoupleBeaconCategorySelectionActivity.Companion;
                Intrinsics.checkNotNullParameter(selectionActivity, "this$0");
                CoupleBeaconFlowActivity.Companion flowCompanion = CoupleBeaconFlowActivity.Companion;
                // This branch always starts the coupling flow with the STORAGE entity type.
                CoupleEntityType beaconFlowType = CoupleEntityType.STORAGE;
                flowCompanion.getClass();
                // The selection activity is not finished here, so it stays under the new flow
                // activity.
                selectionActivity.startActivity(CoupleBeaconFlowActivity.Companion.createIntent(selectionActivity, beaconFlowType));
                return;
            case 4:
                CouplingFragment couplingFragment = (CouplingFragment) this.target;
                CouplingFragment.Companion couplingCompanion = CouplingFragment.Companion;
                // The controller is a lazy ImagePickerHelper. The first tap creates it, and each
                // tap calls launchImagePicker on that same instance.
                Intrinsics.checkNotNullParameter(couplingFragment, "this$0");
                ((ImagePickerHelper) couplingFragment.controller.getValue()).launchImagePicker();
                return;
            case 5:
                BeaconMapFragment mapFragment = (BeaconMapFragment) this.target;
                BeaconMapFragment.Companion mapCompanion = BeaconMapFragment.Companion;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                ActiveApp.Companion.getClass();
                // Checks fine location against the application context from ActiveApp. A result of
                // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as not
                // granted.
                boolean hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(ActiveApp.Companion.getInstance(), "android.permission.ACCESS_FINE_LOCATION") == 0;
                // Stays null unless permission is granted and the controller qualifies, so the
                // null check below is the only gate for the button action.
                MapController mapController = null;
                if (hasPermission) {
                    MapController currentController = mapFragment.getMapController();
                    // The controller is used only when it is an OnMyLocationButtonClickListener. Any other controller,
                    // or none, means the tap does nothing even with permission granted.
                    if (currentController instanceof com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener) {
                        mapController = currentController;
                    }
                    if (mapController != null) {
                        mapController.onMyLocationButtonClick();
                        return;
                    }
                    return;
                }
                // Without permission the tap only asks for it. The fragment gets the answer in
                // onRequestPermissionsResult with request code 2, and this handler does not retry
                // the location action.
                mapFragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 2);
                return;
            case 6:
                MapSettingsFragment settingsFragment = (MapSettingsFragment) this.target;
                MapSettingsFragment.Companion settingsCompanion = MapSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Uses the child fragment manager, so the culture list is nested inside this
                // settings fragment and the back stack entry belongs to it.
                FragmentManager childFragmentManager = settingsFragment.getChildFragmentManager();
                childFragmentManager.getClass();
                FragmentTransaction backStackRecord = childFragmentManager.beginTransaction();
                // replace removes whatever R.id.content holds before adding a fresh
                // CultureSelectFragment, so only one is shown at a time. Each tap still adds its
                // own back stack entry.
                backStackRecord.replace(R.id.content, new CultureSelectFragment(), null);
                // Back pops this transaction and restores the previous content. commit only
                // schedules the change, so the new fragment appears after the current event is
                // handled.
                backStackRecord.addToBackStack(null);
                backStackRecord.commit();
                return;
            case 7:
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                int profileValue = ProfileActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Uses the activity's normal back handling, so the screen responds exactly as it
                // would to the system back key.
                profileActivity.onBackPressed();
                return;
            case 8:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                int registerValue = RegisterActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                // Opening the tutorial shows the FAQ button, the fragment container and the close
                // button. Nothing in this branch hides them again.
                View faqButton = registerActivity.getBinding().btnFaqTutorial;
                Intrinsics.checkNotNullExpressionValue(faqButton, "btnFaqTutorial");
                faqButton.setVisibility(0);
                // Each element gets a title string, a text string, a color resolved through
                // ContextCompat.getColor and an icon resource. The list built below keeps these
                // five in this order.
                String title1 = registerActivity.getString(2131887381);
                String text1 = registerActivity.getString(2131887380);
                TutorialElement tutorialElement = new TutorialElement(title1, text1, androidx.core.content.ContextCompat.getColor(registerActivity, 2131099807), 2131230987);
                String title2 = registerActivity.getString(2131887365);
                String text2 = registerActivity.getString(2131887364);
                TutorialElement tutorialElement2 = new TutorialElement(title2, text2, androidx.core.content.ContextCompat.getColor(registerActivity, 2131099683), 2131230987);
                String title3 = registerActivity.getString(2131887361);
                String text3 = registerActivity.getString(2131887360);
                TutorialElement tutorialElement3 = new TutorialElement(title3, text3, androidx.core.content.ContextCompat.getColor(registerActivity, 2131099713), 2131230988);
                String title4 = registerActivity.getString(2131887363);
                String text4 = registerActivity.getString(2131887362);
                TutorialElement tutorialElement4 = new TutorialElement(title4, text4, androidx.core.content.ContextCompat.getColor(registerActivity, 2131099714), 2131230988);
                String title5 = registerActivity.getString(2131887367);
                String text5 = registerActivity.getString(2131887366);
                TutorialElement tutorialElement5 = new TutorialElement(title5, text5, androidx.core.content.ContextCompat.getColor(registerActivity, 2131099900), 2131230989);
                FragmentManager supportFragmentManager = registerActivity.getSupportFragmentManager();
                supportFragmentManager.getClass();
                FragmentTransaction backStackRecord2 = supportFragmentManager.beginTransaction();
                ElementsFragment.Companion elementsCompanion = ElementsFragment.Companion;
                ArrayList elements = kotlin.collections.CollectionsKt.arrayListOf(new TutorialElement[]{tutorialElement, tutorialElement2, tutorialElement3, tutorialElement4, tutorialElement5});
                elementsCompanion.getClass();
                ElementsFragment elementsFragment = new ElementsFragment();
                Bundle bundle = new Bundle();
                // The list is stored as a Serializable under the key elements, so every
                // TutorialElement has to be serializable when the bundle is saved.
                bundle.putSerializable("elements", elements);
                elementsFragment.setArguments(bundle);
                // add, not replace, puts the tutorial on top of what fragmentContainer already
                // holds, and a second tap adds another copy. The back stack entry lets back remove
                // it.
                backStackRecord2.add(R.id.fragmentContainer, elementsFragment, null);
                backStackRecord2.addToBackStack(null);
                backStackRecord2.commit();
                View fragmentContainer = registerActivity.getBinding().fragmentContainer;
                Intrinsics.checkNotNullExpressionValue(fragmentContainer, "fragmentContainer");
                fragmentContainer.setVisibility(0);
                View closeButton = registerActivity.getBinding().btnCloseTutorial;
                Intrinsics.checkNotNullExpressionValue(closeButton, "btnCloseTutorial");
                closeButton.setVisibility(0);
                return;
            case 9:
                SupplyOverviewFragment overviewFragment = (SupplyOverviewFragment) this.target;
                int overviewValue = SupplyOverviewFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(overviewFragment, "this$0");
                // getActivity is null once the fragment is detached, and then the tap is ignored.
                // Otherwise the whole hosting activity finishes, not just this fragment.
                Activity activity = overviewFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 10:
                SelectResourceFragment resourceFragment = (SelectResourceFragment) this.target;
                SelectResourceFragment.Companion resourceCompanion = SelectResourceFragment.Companion;
                Intrinsics.checkNotNullParameter(resourceFragment, "this$0");
                // Same detached check as kind 9, but this branch runs the host's back handling
                // instead of finishing it outright.
                ComponentActivity hostActivity = resourceFragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                    return;
                }
                return;
            default:
                UpdateTourActivity tourActivity = (UpdateTourActivity) this.target;
                int tourValue = UpdateTourActivity.DEFAULT_VALUE;
                // Marks the tour as seen through the view model's preferences before leaving, so
                // the record is written even though this activity finishes right after.
                Intrinsics.checkNotNullParameter(tourActivity, "this$0");
                ((TourStateViewModel) tourActivity.viewModel.getValue()).tourPreferences.markTourSeen();
                Intent intent = new Intent(tourActivity, MainActivity.class);
                // setFlags replaces any flags already on the intent with this single raw value.
                intent.setFlags(268468224);
                tourActivity.startActivity(intent);
                // Finishing removes the tour screen, so back from MainActivity cannot return to
                // it.
                tourActivity.finish();
                return;
        }
    }
}
