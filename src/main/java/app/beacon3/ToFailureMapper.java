/*
 * Turns a Throwable into Result.Failure; toResultFlow uses the single shared INSTANCE to map a
 * stream error.
 */
package app.beacon3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class ToFailureMapper extends Lambda implements Function1 {
    public static final ToFailureMapper INSTANCE = new ToFailureMapper();

    public ToFailureMapper() {
        super(1);
    }

    @Override
    public final Result<? extends Object> invoke(Object value) {
        // A non-Throwable argument fails on this cast before the null check runs.
        Throwable error = (Throwable) value;
        Intrinsics.checkNotNullParameter(error, "it");
        return new Result.Failure(error);
    }
}
