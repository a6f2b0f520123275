/*
 * Creates metadata keys, marked as pseudo-headers when their name starts with ':', and exposes the
 * ASCII charset and the shared ASCII marshaller.
 */
package app.rpc;

import java.nio.charset.Charset;
import java.util.BitSet;

import x4.Marshaller;

public final class AsciiKeys {

    public static final Charset ASCII = Charset.forName("US-ASCII");
    public static final Marshaller MARSHALLER = Metadata.ASCII_MARSHALLER;

    public static Metadata.Key createKey(String name, AsciiKeys.Codec marshaller) {
        // The empty check avoids charAt on ""; ":path" is pseudo, while "path" and "" are not.
        boolean isPseudo = !name.isEmpty() && name.charAt(0) == ':';
        // Reading the table makes sure the validator class is initialized.
        BitSet allowedChars = Metadata.Validator.allowedChars;
        return new Metadata.Key(name, isPseudo, marshaller);
    }

    public interface Codec<T> extends Metadata.BaseMarshaller<T> { }
}
