package logging;

import timber.log.Timber;

/** The app's log for service and receiver events, written through Timber. */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    /** Logs a plain message at debug level. */
    public static void log(String message) {
        Timber.d(message);
    }

    /** Logs a String.format-style message at info level. */
    public void info(String format, Object... args) {
        Timber.i(format, args);
    }

    public void error(Throwable error) {
        Timber.e(error);
    }
}
