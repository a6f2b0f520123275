package app.usecase;

/**
 * Drops each pair and emits a new placeholder Object in its place.
 */
public final class EmptyResultMapper extends le.k_2 implements ke.l {
    public static final EmptyResultMapper INSTANCE = new EmptyResultMapper();

    public EmptyResultMapper() {
        super(1);
    }

    @Override
    public final Object m(Object value) {
        le.Intrinsics.f((xd.h_2) value, "it");
        return new Object();
    }
}
