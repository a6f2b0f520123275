/*
 * Every static and Companion entry point ends in Companion.showSnackbar or Companion.showPlain.
 * showSnackbar styles the message and the action before showing, while showPlain shows the
 * snackbar as built. Each call makes a new Snackbar, so no state is shared between calls.
 */
package menuitems;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import timber.log.Timber;

/**
 * Long snackbars with room for three lines of message and a white action text. If the material
 * library's message view cannot be found, a plain snackbar shows the same message.
 */
public final class SnackbarHelper {
    public static final Companion Companion = new Companion();

    public static void show(View view, @StringRes int message) {
        Companion.showSnackbar(view, message);
    }

    public static void showSnackbar(View view, @StringRes int message) {
        Companion.showSnackbar(view, message);
    }

    public static final class Companion {
        private Companion() {
        }

        public static void show(Companion companion, View view, @StringRes int message) {
            companion.showSnackbar(view, message);
        }

        public static void showFallback(Companion companion, View view, @StringRes int message) {
            companion.showPlain(view, message);
        }

        public void showSnackbar(View view, @StringRes int message) {
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
            // The lookup depends on the material library's internal id. If it finds nothing or a
            // view that is not a TextView, the styled snackbar is dropped without being shown and
            // the plain path shows the message.
            View found = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            if (!(found instanceof TextView)) {
                Timber.w("material snackbar_text id changed, use normal snackbar fallback");
                showPlain(view, message);
                return;
            }
            ((TextView) found).setMaxLines(3);
            // The first child gets the white action text only when it is a SnackbarContentLayout.
            // Otherwise the action keeps its default color and the snackbar still shows.
            View content = ((ViewGroup) snackbar.getView()).getChildAt(0);
            if (content instanceof SnackbarContentLayout) {
                ((SnackbarContentLayout) content).getActionView().setTextColor(0xFFFFFFFF);
            }
            snackbar.show();
        }

        public void showPlain(View view, @StringRes int message) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }
}
