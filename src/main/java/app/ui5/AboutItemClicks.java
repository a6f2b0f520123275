// Clicks of AboutLibraries' header row that R8 merged into the app's kind-switch listeners, done through the served library's public API.
package app.ui5;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.LibsConfiguration;
import com.mikepenz.aboutlibraries.ui.item.HeaderItem;
import com.mikepenz.aboutlibraries.util.SpecialButton;

/**
 * The header's three special buttons. A registered LibsConfiguration listener gets the click
 * first; only when it does not consume it does the default action run.
 */
public final class AboutItemClicks {

    private AboutItemClicks() {
    }

    /** The header's first special button. */
    public static void handlePrimaryAction(HeaderItem item, Context context, View view) {
        LibsBuilder builder = item.getLibsBuilder();
        onSpecialClicked(context, view, SpecialButton.SPECIAL1, builder.getAboutAppSpecial1Description());
    }

    /** The header's second special button. */
    public static void handleSecondaryAction(HeaderItem item, Context context, View view) {
        LibsBuilder builder = item.getLibsBuilder();
        onSpecialClicked(context, view, SpecialButton.SPECIAL2, builder.getAboutAppSpecial2Description());
    }

    /** The header's third special button. */
    public static void handleTertiaryAction(HeaderItem item, Context context, View view) {
        LibsBuilder builder = item.getLibsBuilder();
        onSpecialClicked(context, view, SpecialButton.SPECIAL3, builder.getAboutAppSpecial3Description());
    }

    /**
     * Shows the button's description (HTML, links clickable) in a dialog, unless the listener
     * consumed the click or there is no description.
     */
    private static void onSpecialClicked(Context context, View view, SpecialButton button, String description) {
        LibsConfiguration.LibsListener listener = LibsConfiguration.INSTANCE.getListener();
        boolean consumed = listener != null && listener.onExtraClicked(view, button);
        if (consumed || TextUtils.isEmpty(description)) {
            return;
        }
        try {
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setMessage(HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY))
                    .create();
            dialog.show();
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null) {
                message.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception ignored) {
            // A dialog that cannot be shown leaves the click without effect.
        }
    }
}
