package app.beacon;

import java.util.Date;

/**
 * Contract for formatting a Date, plus time in milliseconds and its pattern.
 */
public interface DateFormatter {
    String formatDate(Date date);
    long getTimeMillis();
    String getFormatPattern();
}
