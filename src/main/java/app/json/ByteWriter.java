/*
 * Emits only the value through writeByte on a ByteSink and returns EmptyResult.INSTANCE, ignoring
 * the tag's value.
 */
package app.json;

import core.EmptyResult;
import functions.ByteWriter2;
import io.ByteSink;
import runtime.AbstractFunction;

/** Writes only the value as a byte; the tag is not written. */
public final class ByteWriter extends AbstractFunction implements ByteWriter2 {
    public static final ByteWriter INSTANCE = new ByteWriter();

    public ByteWriter() {
        super(3);
    }

    @Override
    public final Object write(Object sink, Object tag, Object value) {
        // The tag is still cast to Number below, so a non-numeric tag throws ClassCastException
        // and nothing is written.
        ByteSink byteSink = (ByteSink) sink;
        ((Number) tag).byteValue();
        Number number = (Number) value;
        byteSink.writeByte(number.intValue());
        return EmptyResult.INSTANCE;
    }
}
