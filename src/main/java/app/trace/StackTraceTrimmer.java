package app.trace;

/**
 * Caps a stack trace at 1024 frames by keeping frames from its start and end. A trace at or under
 * the limit comes back as the same array.
 */
public final class StackTraceTrimmer implements StackTraceTrimmingStrategy {
    public final int limit;

    public StackTraceTrimmer() {
        this.limit = 1024;
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        int length = stackTraceElementArr.length;
        int i = this.limit;
        if (length <= i) {
            return stackTraceElementArr;
        }
        // Keeps the first and the last frames, dropping the middle.
        int i2 = i / 2;
        // With limit 1024, i2 and i3 are both 512, so a 3000-frame trace keeps frames 0 to 511 and
        // 2488 to 2999.
        int i3 = i - i2;
        StackTraceElement[] trimmed = new StackTraceElement[i];
        System.arraycopy(stackTraceElementArr, 0, trimmed, 0, i3);
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - i2, trimmed, i3, i2);
        return trimmed;
    }
}
