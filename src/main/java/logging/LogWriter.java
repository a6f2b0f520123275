package logging;

import android.util.Log;

/**
 * Tagged log lines of the backend clients. Level 0 and 1 are debug output, 2 warnings, anything
 * higher errors; args fill the message as in String.format.
 */
public final class LogWriter {
    private LogWriter() {
    }

    public static void log(int level, String tag, String message, Object... args) {
        String text = args.length == 0 ? message : String.format(message, args);
        if (level <= 1) {
            if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, text);
            }
        } else if (level == 2) {
            Log.w(tag, text);
        } else {
            Log.e(tag, text);
        }
    }
}
