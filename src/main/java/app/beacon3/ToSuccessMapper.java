/*
 * Wraps a non-null value in Result.Success; toResultFlow uses the shared INSTANCE on each emitted
 * item.
 */
package app.beacon3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class ToSuccessMapper extends Lambda implements Function1 {
    public static final ToSuccessMapper INSTANCE = new ToSuccessMapper();

    public ToSuccessMapper() {
        super(1);
    }

    @Override
    public final Result<? extends Object> invoke(Object value) {
        // A null item fails here, so Success values built by this mapper never hold null.
        Intrinsics.checkNotNullParameter(value, "it");
        return new Result.Success(value);
    }
}
