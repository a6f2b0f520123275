/*
 * Handles a dialog button click for one of three screens, chosen by the kind given at
 * construction, with the target cast to that screen's type. Kind 0 starts saving on the beacon
 * details view model. Kind 1 records a decouple-profile analytics event and replaces the profile
 * screen with the logout screen. Any other kind clears the deregister reason from the register
 * screen's intent. A mismatch between kind and target type fails with a ClassCastException at
 * click time.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import app.analytics.AnalyticsAction;
import app.analytics.events.ProfileEvent;
import kotlinx.coroutines.BuildersKt;
import app.beacon3.Beacon2;
import app.profile.flow.ProfileViewModel;
import androidx.lifecycle.ViewModelKt;
import de.mimetro.active.gui.logout.LogoutActivity;
import de.mimetro.active.gui.main.beacons.beacon_details.BeaconDetailsFragment;
import de.mimetro.active.gui.profile.ProfileActivity;
import de.mimetro.active.gui.registration.RegisterActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Positive-button handler shared by several dialogs; the kind selects the
 * screen the click belongs to.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The screen the click acts on; its runtime type must match the kind.
     */
    public final Object target;
    public final int getKind;

    public DialogClickListener(int i, Object obj) {
        this.getKind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.getKind) {
            case 0:
                BeaconDetailsFragment beaconDetailsFragment = (BeaconDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(beaconDetailsFragment, "this$0");
                BeaconDetailsFragment.Companion companion = BeaconDetailsFragment.Companion;
                BeaconDetailsViewModel viewModel = beaconDetailsFragment.getViewModel();
                Beacon2 beacon = viewModel.beacon;
                // Without a loaded beacon or its id, the click does nothing and the saving flag
                // stays untouched.
                if (beacon != null && beacon.id != null) {
                    String id = beacon.id;
                    // The flag is set before the launch, so observers see the saving state while
                    // the work runs on the main dispatcher inside the view model's scope.
                    viewModel.isSaving.setValue(Boolean.TRUE);
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getDefault();
                    BuildersKt.launch(scope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AppInformationSettingViewModel(viewModel, id, null));
                    return;
                }
                return;
            case 1:
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                int i2 = ProfileActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                ProfileViewModel profileViewModel = (ProfileViewModel) profileActivity.viewModel.getValue();
                profileViewModel.getClass();
                AnalyticsAction analyticsAction = new AnalyticsAction(ProfileEvent.DECOUPLE_PROFILE, null, 6);
                profileViewModel.analyticsUseCase.track(analyticsAction);
                // Calling finish after starting the logout screen takes the profile screen off the
                // back stack.
                profileActivity.startActivity(new Intent(profileActivity.getApplicationContext(), LogoutActivity.class));
                profileActivity.finish();
                return;
            default:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                int i3 = RegisterActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                // Removes the extra from the activity's own intent, so later reads of that intent
                // find no deregister reason.
                registerActivity.getIntent().removeExtra("DEREGISTER_REASON");
                return;
        }
    }
}
