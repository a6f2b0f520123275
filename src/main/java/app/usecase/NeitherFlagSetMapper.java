/*
 * Reduces a Pair of two flags to true only when both are false: (false, false) gives true and
 * (false, true) gives false. A null flag throws on unboxing.
 */
package app.usecase;

public final class NeitherFlagSetMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NeitherFlagSetMapper INSTANCE = new NeitherFlagSetMapper();

    public NeitherFlagSetMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Pair pair = (kotlin.Pair) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        boolean first = (Boolean) pair.getFirst();
        boolean second = (Boolean) pair.getSecond();
        return !first && !second;
    }
}
