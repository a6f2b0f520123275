/*
 * Maps each published position-and-beacons Pair to a new plain Object, keeping only the fact that
 * a publish happened; a null value throws.
 */
package app.usecase;

public final class EmptyResultMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyResultMapper INSTANCE = new EmptyResultMapper();

    public EmptyResultMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Pair) value, "it");
        return new Object();
    }
}
