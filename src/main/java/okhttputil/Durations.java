// Timeouts of the app's HTTP client (app.beacon.ui.ApiClientFactory).
package okhttputil;

/**
 * Connect, read and write timeout, each in seconds.
 */
public final class Durations {
    public static final long TIMEOUT_SECONDS = 30L;

    private Durations() {
    }
}
