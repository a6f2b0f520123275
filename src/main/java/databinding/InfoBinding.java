// Binding of layout/fragment_setting_info (InfoFragment): imprint link, description, logo and toolbar.
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.firebase_auth_api.o1_2;

/**
 * InfoFragment looks the views up itself and builds this binding from them. linkText is the imprint
 * text under the name InfoFragment reads it.
 */
public final class InfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView imprintText;
    public final TextView settingsDescription;
    public final ImageView settingsLogo;
    public final o1_2 toolbarBinding;
    public final TextView linkText;

    // the trailing int only tells this constructor apart; it is not stored
    public InfoBinding(final LinearLayout rootView, final TextView imprintText, final TextView settingsDescription, final ImageView settingsLogo, final o1_2 toolbarBinding, final int variant) {
        this.rootView = rootView;
        this.imprintText = imprintText;
        this.settingsDescription = settingsDescription;
        this.settingsLogo = settingsLogo;
        this.toolbarBinding = toolbarBinding;
        this.linkText = imprintText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
