// Binding of layout/setting_app_info_label (SettingAppInfoLabel): title, value, sub title, footer and the alert views.
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.mimetro.active.R;

/**
 * secondTag is the sub title line and footer the note below it; callers that style them as text
 * cast them to TextView.
 */
public final class InfoLabelBinding implements ViewBinding {
    /**
     * Cast from bind's root, so a root that is not a LinearLayout throws ClassCastException in
     * bind.
     */
    public final LinearLayout rootView;
    public final TextView titleText;
    public final TextView valueText;
    /**
     * Kept as a plain View, so bind does no TextView type check; a wrong view type only surfaces
     * where a caller casts it.
     */
    public final View secondTag;
    public final View footer;
    public final ProgressBar progress;
    public final ImageView warningIcon;

    /**
     * Stores the views as given with no null checks, unlike bind.
     */
    public InfoLabelBinding(final LinearLayout rootView, final TextView titleText, final TextView valueText, final View secondTag, final View footer, final ProgressBar progress, final ImageView warningIcon) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.secondTag = secondTag;
        this.footer = footer;
        this.progress = progress;
        this.warningIcon = warningIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Every view is required; the exception names the first one the layout lacks. */
    public static InfoLabelBinding bind(final View root) {
        // Each lookup is followed by its own check, so the order of these lines is the order in
        // which missing views are reported: if both setting_info_value and setting_info_footer are
        // absent, only setting_info_value is named.
        final TextView titleText = ViewBindings.findChildViewById(root, R.id.setting_info_title);
        if (titleText == null) {
            throw missing(root, R.id.setting_info_title);
        }
        final TextView valueText = ViewBindings.findChildViewById(root, R.id.setting_info_value);
        if (valueText == null) {
            throw missing(root, R.id.setting_info_value);
        }
        final View secondTag = ViewBindings.findChildViewById(root, R.id.setting_info_subtitle);
        if (secondTag == null) {
            throw missing(root, R.id.setting_info_subtitle);
        }
        final View footer = ViewBindings.findChildViewById(root, R.id.setting_info_footer);
        if (footer == null) {
            throw missing(root, R.id.setting_info_footer);
        }
        final ProgressBar progress = ViewBindings.findChildViewById(root, R.id.setting_info_progress);
        if (progress == null) {
            throw missing(root, R.id.setting_info_progress);
        }
        final ImageView warningIcon = ViewBindings.findChildViewById(root, R.id.setting_info_warning);
        if (warningIcon == null) {
            throw missing(root, R.id.setting_info_warning);
        }
        return new InfoLabelBinding((LinearLayout) root, titleText, valueText, secondTag, footer, progress, warningIcon);
    }

    /**
     * Returns rather than throws the exception, so each call site can write throw missing(...) and
     * the compiler sees the branch end. getResourceName throws Resources.NotFoundException for an
     * unknown id.
     */
    private static NullPointerException missing(final View root, final int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
