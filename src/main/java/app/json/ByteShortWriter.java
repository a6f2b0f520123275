/*
 * Emits a tag byte and then the value through writeShort on a ByteSink, returning
 * EmptyResult.INSTANCE; a non-Number tag or value fails at the casts before anything is written.
 */
package app.json;

import core.EmptyResult;
import functions.ByteWriter2;
import io.ByteSink;
import runtime.AbstractFunction;

/** Writes the tag byte followed by the value as a short. */
public final class ByteShortWriter extends AbstractFunction implements ByteWriter2 {
    public static final ByteShortWriter INSTANCE = new ByteShortWriter();

    public ByteShortWriter() {
        super(3);
    }

    @Override
    public final Object write(Object sink, Object tag, Object value) {
        ByteSink byteSink = (ByteSink) sink;
        byte tagByte = ((Number) tag).byteValue();
        Number number = (Number) value;
        byteSink.writeByte(tagByte);
        // writeShort receives the int from intValue, so a Float of 12.8 is passed as 12.
        byteSink.writeShort(number.intValue());
        return EmptyResult.INSTANCE;
    }
}
