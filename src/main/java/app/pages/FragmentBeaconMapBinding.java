/*
 * Binds the profile-type page of the welcome tour: inflate builds the layout's view tree and bind
 * looks up its nine required child views by id, one at a time and in a fixed order. If all are
 * found, bind wraps them in one immutable holder whose fields the page reads. If any is missing,
 * bind stops at the first gap and throws. Three extra fields are set in the constructor to the
 * same group, button and image objects, so callers that use the other names share those views.
 */
package app.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.mimetro.active.R;

/**
 * Binding of layout/fragment_welcome_tour_profile (ProfileTypePageFragment), under the name the
 * fragment gives it. The options are harvester (firstOption), machine (secondOption) and scale
 * (thirdOption); image shows the chosen type and continueButton stays disabled until one is
 * checked.
 */
public final class FragmentBeaconMapBinding implements ViewBinding {
    /**
     * The inflated root. bind casts it to LinearLayout, and getRoot hands it to the fragment as
     * its content view.
     */
    public final LinearLayout rootView;
    public final TextView titleText;
    public final RadioButton firstOption;
    public final ImageView image;
    public final RadioButton secondOption;
    public final RadioGroup profileTypeGroup;
    public final MaterialButton continueButton;
    public final RadioButton thirdOption;
    public final TextView descriptionText;
    /** The same views under the names OptionCheckedListener reads. */
    public final RadioGroup typeGroup;
    public final MaterialButton nextButton;
    public final ImageView typeImage;

    /**
     * The arguments come in the same order as bind finds the views. If a parameter is added or
     * reordered here, the call at the end of bind must change with it.
     */
    public FragmentBeaconMapBinding(final LinearLayout rootView, final TextView titleText, final RadioButton firstOption, final ImageView image, final RadioButton secondOption, final RadioGroup profileTypeGroup, final MaterialButton continueButton, final RadioButton thirdOption, final TextView descriptionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstOption = firstOption;
        this.image = image;
        this.secondOption = secondOption;
        this.profileTypeGroup = profileTypeGroup;
        this.continueButton = continueButton;
        this.thirdOption = thirdOption;
        this.descriptionText = descriptionText;
        // Each alias gets the same reference as its primary field, so a view changed through one
        // name shows the change through the other.
        this.typeGroup = profileTypeGroup;
        this.nextButton = continueButton;
        this.typeImage = image;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBeaconMapBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The view is inflated with attachToParent false, so parent only supplies layout params
        // here. The explicit addView then attaches it. When attachToParent is true, parent must be
        // non-null, or addView throws.
        final View root = inflater.inflate(R.layout.fragment_welcome_tour_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Same order as ProfileTypePageFragment's checks; the first missing view throws. */
    public static FragmentBeaconMapBinding bind(final View root) {
        // id is overwritten before each lookup, so at the final throw it still holds the id of the
        // view that was not found. For example, if the machine option is absent, the message names
        // welcome_tour_profile_machine.
        int id = R.id.welcome_tour_profile_title;
        final TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText != null) {
            id = R.id.welcome_tour_profile_harvester;
            final RadioButton firstOption = ViewBindings.findChildViewById(root, id);
            if (firstOption != null) {
                id = R.id.welcome_tour_profile_image;
                final ImageView image = ViewBindings.findChildViewById(root, id);
                if (image != null) {
                    id = R.id.welcome_tour_profile_machine;
                    final RadioButton secondOption = ViewBindings.findChildViewById(root, id);
                    if (secondOption != null) {
                        id = R.id.welcome_tour_profile_group;
                        final RadioGroup profileTypeGroup = ViewBindings.findChildViewById(root, id);
                        if (profileTypeGroup != null) {
                            id = R.id.welcome_tour_profile_continue;
                            final MaterialButton continueButton = ViewBindings.findChildViewById(root, id);
                            if (continueButton != null) {
                                id = R.id.welcome_tour_profile_scale;
                                final RadioButton thirdOption = ViewBindings.findChildViewById(root, id);
                                if (thirdOption != null) {
                                    id = R.id.welcome_tour_profile_text;
                                    final TextView descriptionText = ViewBindings.findChildViewById(root, id);
                                    if (descriptionText != null) {
                                        // The root must be a LinearLayout. A layout whose root is
                                        // another type fails here with a ClassCastException, not
                                        // with the missing-view message.
                                        return new FragmentBeaconMapBinding((LinearLayout) root, titleText, firstOption, image, secondOption, profileTypeGroup, continueButton, thirdOption, descriptionText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null. The message carries the full
        // resource name of that id, as returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
