/*
 * Describes one MessagePack header format: a tag byte, the largest length it targets, and whether
 * the length is packed into the tag. write emits the header; equals and hashCode cover all three
 * fields.
 */
package app.json;

import runtime.Intrinsics;
import stream.ByteSink;

public final class MsgpackFormatType {
    public final byte tag;
    public final long maxSize;
    public final boolean isFix;

    public MsgpackFormatType(byte tag, long maxSize, boolean isFix) {
        this.tag = tag;
        this.maxSize = maxSize;
        this.isFix = isFix;
    }

    public void write(ByteSink sink, int length) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // Fix formats add the length to the tag, e.g. 0xa0 plus 5 writes the single byte 0xa5;
        // others write the bare tag, then the length in one, two or four bytes as maxSize selects.
        int len = isFix ? length : 0;

        sink.writeByte(tag + len);
        if (!isFix) {
            if (0xffL == maxSize) {
                sink.writeByte(length);
            } else if (0xffffL == maxSize) {
                sink.writeShort(length);
            } else if (0xffffffffL == maxSize) {
                sink.writeInt(length);
            }
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof MsgpackFormatType && tag == ((MsgpackFormatType)obj).tag && maxSize == ((MsgpackFormatType)obj).maxSize && isFix == ((MsgpackFormatType)obj).isFix;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return ((tag * 31 + Long.valueOf(maxSize).hashCode()) * 31 + (isFix ? 1 : 0));
    }

    public String toString() {
        return "MsgpackFormatType(tag=" + tag + ", maxSize=" + maxSize + ", isFix=" + isFix + ')';
    }

}
