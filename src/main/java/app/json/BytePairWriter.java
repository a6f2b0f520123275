/*
 * Emits two single bytes to a ByteSink, the tag and then the value, and returns
 * EmptyResult.INSTANCE.
 */
package app.json;

import core.EmptyResult;
import functions.ByteWriter2;
import io.ByteSink;
import runtime.AbstractFunction;

/** Writes the tag byte followed by the value as a byte. */
public final class BytePairWriter extends AbstractFunction implements ByteWriter2 {
    public static final BytePairWriter INSTANCE = new BytePairWriter();

    public BytePairWriter() {
        super(3);
    }

    @Override
    public final Object write(Object sink, Object tag, Object value) {
        ByteSink byteSink = (ByteSink) sink;
        byte tagByte = ((Number) tag).byteValue();
        Number number = (Number) value;
        byteSink.writeByte(tagByte);
        // The value is passed as the int from intValue, so a Double of 65.7 arrives as 65.
        byteSink.writeByte(number.intValue());
        return EmptyResult.INSTANCE;
    }
}
