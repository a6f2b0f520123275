/*
 * Holds the MessagePack header formats for strings, arrays and maps, each table ordered from the
 * fix form to the widest, and picks the format for a given length.
 */
package app.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MsgpackFormats {
    public static final MsgpackFormatType[] STR_FORMATS = new MsgpackFormatType[]{
            new MsgpackFormatType((byte) 0xa0, 0x1fL,       true),
            new MsgpackFormatType((byte) 0xd9, 0xffL,       false),
            new MsgpackFormatType((byte) 0xda, 0xffffL,     false),
            new MsgpackFormatType((byte) 0xdb, 0xffffffffL, false),
    };

    public static final MsgpackFormatType[] ARRAY_FORMATS = new MsgpackFormatType[]{
            new MsgpackFormatType((byte) 0x90, 0x0fL,       true),
            new MsgpackFormatType((byte) 0xdc, 0xffffL,     false),
            new MsgpackFormatType((byte) 0xdd, 0xffffffffL, false),
    };

    public static final MsgpackFormatType[] MAP_FORMATS = new MsgpackFormatType[]{
            new MsgpackFormatType((byte) 0x80, 0x0fL,       true),
            new MsgpackFormatType((byte) 0xde, 0xffffL,     false),
            new MsgpackFormatType((byte) 0xdf, 0xffffffffL, false),
    };

    // Picks the format with the smallest max size that still exceeds the length.
    public static MsgpackFormatType selectFormat(MsgpackFormatType[] formats, int length) {
        // Only formats whose maxSize is strictly greater than the length qualify; e.g. length 40
        // in STR_FORMATS skips 0xa0 (0x1f is 31) and keeps the other three.
        List<MsgpackFormatType> candidates = new ArrayList<>();
        for(MsgpackFormatType f : formats) {
            if (f.maxSize > length) {
                candidates.add(f);
            }
        }

        MsgpackFormatType selected = null;
        Iterator<MsgpackFormatType> iter = candidates.iterator();
        // With no candidate, as for an empty formats array, the result stays null.
        if (iter.hasNext()) {
            MsgpackFormatType result = iter.next();
            long minSize = result.maxSize;

            while (iter.hasNext()) {
                MsgpackFormatType current = iter.next();

                long maxSize = current.maxSize;
                // Strict comparison keeps the earliest entry on ties; for length 40 the scan
                // settles on 0xd9, whose maxSize 0xff is smallest.
                if (minSize > maxSize) {
                    result = current;
                    minSize = maxSize;
                }
            }
            selected = result;
        }
        return selected;
    }

}
