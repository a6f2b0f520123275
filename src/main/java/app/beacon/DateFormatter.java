package app.beacon;

import java.util.Date;

/**
 * Contract for formatting a Date, plus time in milliseconds and its pattern.
 */
public interface DateFormatter {
    String formatDate(Date date);
    long getTimeMillis();
    String getFormatPattern();

    /** The current time in ms, the same value as getTimeMillis; repositories read it under this name. */
    default long now() {
        return getTimeMillis();
    }
}
