/*
 * Holds popup settings in a mutable Config whose defaults show it at the top, cancelable and
 * dismissible, with width and height zero until set. The outer class carries only an empty
 * Companion.
 */
package app.snackbar;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

public final class Popup {

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    public static final class Config {
        public @Nullable View.OnClickListener actionListener;
        public boolean cancelable = true;
        public boolean dismissible = true;
        /**
         * Null until set, as is title.
         */
        public String actionText;
        public int gravity = Gravity.TOP;
        public String title;
        public int width, height;
    }
}
