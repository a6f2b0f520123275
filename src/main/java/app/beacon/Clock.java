// The system clock behind DateFormatter: the current time and dates in one fixed pattern.
package app.beacon;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The DateFormatter that FallbackProvider hands out and the use cases take their "now" from.
 */
public final class Clock implements DateFormatter {
    public static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    @Override
    public String formatDate(Date date) {
        // SimpleDateFormat is not thread-safe, so each call gets its own.
        return new SimpleDateFormat(PATTERN, Locale.US).format(date);
    }

    @Override
    public long getTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public String getFormatPattern() {
        return PATTERN;
    }
}
