package app.usecase;

/**
 * Maps a (tracking, active) pair to true only when both are false. A null element throws on
 * unboxing.
 */
public final class NeitherFlagSetMapper extends le.k_2 implements ke.l {
    public static final NeitherFlagSetMapper INSTANCE = new NeitherFlagSetMapper();

    public NeitherFlagSetMapper() {
        super(1);
    }

    @Override
    public final Object m(Object value) {
        xd.h_2 pair = (xd.h_2) value;
        le.Intrinsics.f(pair, "<name for destructuring parameter 0>");
        boolean first = (Boolean) pair.t;
        boolean second = (Boolean) pair.u;
        return !first && !second;
    }
}
