/*
 * Reacts to a choice in ProfileTypePageFragment's type radio group. It enables the next button,
 * then, for three known radio ids, shows the matching image and records HARVESTER, MACHINE or
 * SCALE as the fragment's profileType. A checked id outside those three leaves the image and
 * profileType as they were, though the next button is still enabled.
 */
package app.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.labels.UserProfile;

import com.google.android.material.button.MaterialButton;

import app.pages.FragmentBeaconMapBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OptionCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final ProfileTypePageFragment fragment;

    public OptionCheckedListener(ProfileTypePageFragment profileTypePageFragment) {
        this.fragment = profileTypePageFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        ProfileTypePageFragment.Companion companion = ProfileTypePageFragment.Companion;
        ProfileTypePageFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        UserProfile.Type toolType;
        FragmentBeaconMapBinding binding = fragment.binding;
        // The fragment's binding must be non-null here; if it is null, this assertion throws
        // before anything changes.
        Intrinsics.checkNotNull(binding);
        View view = ((RadioGroup) binding.typeGroup).findViewById(i);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        RadioButton checkedRadio = (RadioButton) view;
        FragmentBeaconMapBinding buttonBinding = fragment.binding;
        Intrinsics.checkNotNull(buttonBinding);
        ((MaterialButton) buttonBinding.nextButton).setEnabled(true);
        int id = checkedRadio.getId();
        // The nested checks send the first id to HARVESTER, the second to MACHINE and the third to
        // SCALE. The SCALE branch assigns profileType and returns directly, while the other two
        // fall through to the shared assignment at the end.
        if (id != 2131297044) {
            if (id != 2131297046) {
                if (id == 2131297049) {
                    FragmentBeaconMapBinding scaleBinding = fragment.binding;
                    Intrinsics.checkNotNull(scaleBinding);
                    ((ImageView) scaleBinding.typeImage).setImageResource(2131230891);
                    fragment.profileType = UserProfile.Type.SCALE;
                }
                return;
            }
            FragmentBeaconMapBinding machineBinding = fragment.binding;
            Intrinsics.checkNotNull(machineBinding);
            ((ImageView) machineBinding.typeImage).setImageResource(2131230898);
            toolType = UserProfile.Type.MACHINE;
        } else {
            FragmentBeaconMapBinding harvesterBinding = fragment.binding;
            Intrinsics.checkNotNull(harvesterBinding);
            ((ImageView) harvesterBinding.typeImage).setImageResource(2131230879);
            toolType = UserProfile.Type.HARVESTER;
        }
        fragment.profileType = toolType;
    }
}
