/*
 * Callback run when a popup is dismissed, plus a nested annotation kept only in source.
 */
package app.snackbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface DismissListener {

    @Retention(RetentionPolicy.SOURCE)
    @interface SourceRetained {
        final class CompanionObject {
            public static final CompanionObject INSTANCE = new CompanionObject();
        }

        CompanionObject Companion = CompanionObject.INSTANCE;
    }

    void onDismiss();
}
