package app.base;

/**
 * Holds the single default ticker that Stopwatch keeps; it overrides nothing.
 */
public abstract class Ticker {
    public static final Ticker SYSTEM_TICKER = new Ticker() {
    };
}
