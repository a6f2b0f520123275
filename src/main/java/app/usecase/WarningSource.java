/*
 * Declares the single stream of warning lists, which WarningsProvider implements; the nested
 * companion is empty.
 */
package app.usecase;

import app.beacon3.NotificationDto;
import java.util.List;
import io.reactivex.Observable;

public interface WarningSource {
    WarningSourceCompanion Companion = WarningSourceCompanion.INSTANCE;

    Observable<List<NotificationDto>> getWarnings();

    public static final class WarningSourceCompanion {
        public static final WarningSourceCompanion INSTANCE = new WarningSourceCompanion();
    }
}
