/*
 * Measures elapsed time from a single start call by reading System.nanoTime, and reports it either
 * in a requested unit or as text in a unit chosen automatically. start records the starting tick
 * and sets the running flag. elapsed and toString both treat a watch that has not started as zero
 * elapsed time.
 */
package app.base;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import n4.ScopeKt;

public final class Stopwatch {
    public final Ticker ticker;
    public boolean running;
    /**
     * Nanosecond reading taken by start; it is only read while running is true.
     */
    public long startTick;

    public Stopwatch() {
        Ticker ticker;
        ticker = Ticker.SYSTEM_TICKER;
        this.ticker = ticker;
    }

    /**
     * Converts the nanoseconds since start to the requested unit, and TimeUnit.convert truncates:
     * 1,500,000 ns requested in MILLISECONDS gives 1.
     */
    public final long elapsed(TimeUnit timeUnit) {
        long j;
        if (this.running) {
            ticker.getClass();
            j = System.nanoTime() - this.startTick;
        } else {
            j = 0L;
        }
        return timeUnit.convert(j, TimeUnit.NANOSECONDS);
    }

    public final void start() {
        // Throws with this message on a second start call, because the running flag set below is
        // never cleared in this class.
        ScopeKt.checkState("This stopwatch is already running.", !this.running);
        this.running = true;
        ticker.getClass();
        this.startTick = System.nanoTime();
    }

    @Override
    public final String toString() {
        long j;
        String suffix;
        if (this.running) {
            ticker.getClass();
            j = System.nanoTime() - this.startTick;
        } else {
            j = 0;
        }
        TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
        TimeUnit timeUnit2 = TimeUnit.DAYS;
        // Chooses the largest unit in which the elapsed time is at least one whole unit, trying
        // days down to microseconds before falling back to nanoseconds. For example,
        // 90,000,000,000 ns truncates to 1 minute, so MINUTES wins.
        if (timeUnit2.convert(j, nanoseconds) <= 0L) {
            timeUnit2 = TimeUnit.HOURS;
            if (timeUnit2.convert(j, nanoseconds) <= 0L) {
                timeUnit2 = TimeUnit.MINUTES;
                if (timeUnit2.convert(j, nanoseconds) <= 0L) {
                    timeUnit2 = TimeUnit.SECONDS;
                    if (timeUnit2.convert(j, nanoseconds) <= 0L) {
                        timeUnit2 = TimeUnit.MILLISECONDS;
                        if (timeUnit2.convert(j, nanoseconds) <= 0L) {
                            timeUnit2 = TimeUnit.MICROSECONDS;
                            if (timeUnit2.convert(j, nanoseconds) <= 0L) {
                                timeUnit2 = nanoseconds;
                            }
                        }
                    }
                }
            }
        }
        // Divides by the nanoseconds in one chosen unit to get a fractional count: 90,000,000,000
        // / 60,000,000,000 = 1.5.
        double convert = (double) j / nanoseconds.convert(1L, timeUnit2);
        // %.4g keeps four significant digits, and Locale.ROOT forces a dot as the decimal
        // separator, so the example prints "1.500 min".
        StringBuilder append = new StringBuilder().append(String.format(Locale.ROOT, "%.4g", convert)).append(" ");
        switch (timeUnit2) {
            case NANOSECONDS:
                suffix = "ns";
                break;
            case MICROSECONDS:
                // Greek small mu followed by s, the microsecond symbol.
                suffix = "\u03bcs";
                break;
            case MILLISECONDS:
                suffix = "ms";
                break;
            case SECONDS:
                suffix = "s";
                break;
            case MINUTES:
                suffix = "min";
                break;
            case HOURS:
                suffix = "h";
                break;
            case DAYS:
                suffix = "d";
                break;
            // Unreachable for the seven units the cascade above can pick.
            default:
                throw new AssertionError();
        }
        return append.append(suffix).toString();
    }
}
