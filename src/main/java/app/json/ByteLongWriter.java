/*
 * Pairs a tag byte with a long on a ByteSink, tag first, and returns EmptyResult.INSTANCE; both
 * arguments must be Number instances or the casts throw.
 */
package app.json;

import core.EmptyResult;
import functions.ByteWriter2;
import io.ByteSink;
import runtime.AbstractFunction;

/** Writes the tag byte followed by the value as a long. */
public final class ByteLongWriter extends AbstractFunction implements ByteWriter2 {
    public static final ByteLongWriter INSTANCE = new ByteLongWriter();

    public ByteLongWriter() {
        super(3);
    }

    @Override
    public final Object write(Object sink, Object tag, Object value) {
        ByteSink byteSink = (ByteSink) sink;
        // byteValue keeps only the low eight bits, so a tag of 300 becomes 44.
        byte tagByte = ((Number) tag).byteValue();
        Number number = (Number) value;
        byteSink.writeByte(tagByte);
        byteSink.writeLong(number.longValue());
        return EmptyResult.INSTANCE;
    }
}
