package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.mimetro.active.R;

/**
 * Binding of layout/fragment_welcome_tour_active_box (WelcomeTourInfoFragment): text is the
 * title, secondText the description, button opens the shop.
 */
public final class WelcomeTourInfoBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialButton button;
    public final TextView text;
    public final ImageView image;
    public final TextView secondText;

    // the trailing int only tells this constructor apart; it is not stored
    public WelcomeTourInfoBinding(final ScrollView rootView, final MaterialButton button, final TextView text, final ImageView image, final TextView secondText, final int variant) {
        this.rootView = rootView;
        this.button = button;
        this.text = text;
        this.image = image;
        this.secondText = secondText;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static WelcomeTourInfoBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_welcome_tour_active_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Same order as WelcomeTourInfoFragment's checks; the first missing view throws. */
    public static WelcomeTourInfoBinding bind(final View root) {
        int id = R.id.welcome_tour_active_box_button;
        final MaterialButton button = ViewBindings.findChildViewById(root, id);
        if (button != null) {
            id = R.id.welcome_tour_active_box_title;
            final TextView text = ViewBindings.findChildViewById(root, id);
            if (text != null) {
                id = R.id.welcome_tour_active_box_image;
                final ImageView image = ViewBindings.findChildViewById(root, id);
                if (image != null) {
                    id = R.id.welcome_tour_active_box_text;
                    final TextView secondText = ViewBindings.findChildViewById(root, id);
                    if (secondText != null) {
                        return new WelcomeTourInfoBinding((ScrollView) root, button, text, image, secondText, 4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
