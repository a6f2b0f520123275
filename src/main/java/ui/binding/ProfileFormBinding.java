/*
 * Serves two forms with one set of fields. The first constructor wraps a feedback form built from
 * image, text input, progress and scroll views; the second wraps a settings form built from
 * spinners, switch labels and setting rows. The fields are typed as View or ViewGroup so that both
 * fit, and a reader needs a cast to reach type-specific methods. Fields belonging to one form are
 * null under the other, and neither constructor stores the root ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.firebase_auth_api.o1_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.mimetro.active.gui.view.SettingAppSwitchLabel;
import de.mimetro.active.gui.view.SettingSimpleItem;

public final class ProfileFormBinding {
    public final View avatar;
    public final View hint;
    public final ViewGroup inputLayout;
    public final View photo;
    public final View progress;
    public final ViewGroup scroll;
    public final View title;
    public final o1_2 authUser;
    public final View input;
    public final View panelA;
    public final View panelB;
    // feedback form: the thumbs-down choice, which a tap on the thumbs-up (photo) deselects
    public final View oppositeChoice;
    // feedback form: the progress bar shown while feedback is sent (null in the settings form)
    public final View feedbackProgress;
    // settings form: the rows that open the map type and the zoom level dialogs (panelA and panelB;
    // null in the feedback form)
    public final View map;
    public final View overviewToolbar;

    /**
     * Feedback form: the first ImageView is both avatar and oppositeChoice, and the ProgressBar is
     * both progress and feedbackProgress.
     */
    public ProfileFormBinding(final ConstraintLayout constraintLayout, final ImageView imageView, final ImageView imageView2, final TextView textView, final TextInputLayout textInputLayout, final TextInputEditText textInputEditText, final ProgressBar progressBar, final TextView textView2, final ScrollView scrollView, final o1_2 authUser, final View panelA, final View panelB) {
        this.avatar = imageView;
        this.photo = imageView2;
        this.oppositeChoice = imageView;
        this.title = textView;
        this.inputLayout = textInputLayout;
        this.input = textInputEditText;
        this.progress = progressBar;
        this.feedbackProgress = progressBar;
        // map and overviewToolbar stay null here, so settings code reading them on this form gets
        // null.
        this.map = null;
        this.overviewToolbar = null;
        this.hint = textView2;
        this.scroll = scrollView;
        this.authUser = authUser;
        this.panelA = panelA;
        this.panelB = panelB;
    }

    /**
     * Settings form: the second Spinner fills inputLayout and the first SettingSimpleItem fills
     * scroll, so these field names do not describe the views they hold here.
     */
    public ProfileFormBinding(final ConstraintLayout constraintLayout, final Spinner spinner, final RelativeLayout relativeLayout, final SettingAppSwitchLabel title, final SettingAppSwitchLabel hint, final Spinner spinner2, final RelativeLayout input, final FrameLayout frame, final SettingSimpleItem scroll, final SettingSimpleItem panelA, final SettingSimpleItem panelB, final o1_2 authUser) {
        this.avatar = spinner;
        this.photo = relativeLayout;
        this.oppositeChoice = null;
        this.title = title;
        this.hint = hint;
        this.inputLayout = spinner2;
        this.input = input;
        this.progress = frame;
        this.feedbackProgress = null;
        // map and overviewToolbar are the same objects as panelA and panelB.
        this.map = panelA;
        this.overviewToolbar = panelB;
        this.scroll = scroll;
        this.panelA = panelA;
        this.panelB = panelB;
        this.authUser = authUser;
    }
}
