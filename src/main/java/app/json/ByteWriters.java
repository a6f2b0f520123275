package app.json;

/**
 * Shared instances of the writers that put a tagged value into a {@link io.ByteSink}.
 */
public final class ByteWriters {
    public static final ByteWriter byteWriter = ByteWriter.INSTANCE;
    public static final BytePairWriter bytePairWriter = BytePairWriter.INSTANCE;
    /**
     * Field names differ from their types: byteIntWriter writes a short, byteLongWriter an int and
     * byteShortWriter a long.
     */
    public static final ByteShortWriter byteIntWriter = ByteShortWriter.INSTANCE;
    public static final ByteIntWriter byteLongWriter = ByteIntWriter.INSTANCE;
    public static final ByteLongWriter byteShortWriter = ByteLongWriter.INSTANCE;
}
