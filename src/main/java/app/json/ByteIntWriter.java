/*
 * Pairs a tag byte with an int on a ByteSink, writing the tag first and returning
 * EmptyResult.INSTANCE rather than any payload.
 */
package app.json;

import core.EmptyResult;
import functions.ByteWriter2;
import io.ByteSink;
import runtime.AbstractFunction;

/** Writes the tag byte followed by the value as an int. */
public final class ByteIntWriter extends AbstractFunction implements ByteWriter2 {
    public static final ByteIntWriter INSTANCE = new ByteIntWriter();

    public ByteIntWriter() {
        super(3);
    }

    @Override
    public final Object write(Object sink, Object tag, Object value) {
        ByteSink byteSink = (ByteSink) sink;
        byte tagByte = ((Number) tag).byteValue();
        Number number = (Number) value;
        byteSink.writeByte(tagByte);
        // intValue narrows wider numbers, so a Long of 4294967297 is written as 1 and a Double of
        // 2.9 as 2.
        byteSink.writeInt(number.intValue());
        return EmptyResult.INSTANCE;
    }
}
