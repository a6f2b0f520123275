// The contract StackTraceTrimmer fulfils: shortening a stack trace before it is stored or sent.
package app.trace;

/**
 * Returns the frames to keep of a stack trace; an implementation may return the array it got.
 */
public interface StackTraceTrimmingStrategy {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
