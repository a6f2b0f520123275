/*
 * Encrypts and decrypts strings with an AES key held in the Android Keystore under the alias
 * "KEY_ALIAS", as a StringTransformer. transform outputs Base64 of a fresh IV followed by the
 * AES-GCM ciphertext and tag. restore splits that layout apart again; when it cannot, it decrypts
 * the whole input with a fixed IV instead. Both methods fetch the key through getOrCreateSecretKey
 * on every call, so whichever runs first creates the key.
 */
package app.data.dao;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;
import kotlin.text.Charsets;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

public final class KeystoreCipher implements StringTransformer {

    private static final Companion Companion = new Companion();

    /**
     * The IV length restore expects: it reads exactly this many bytes from the front of the
     * decoded data.
     */
    private static final int GCM_IV_LENGTH = 12;

    /**
     * Matches the 128-bit tag length given to GCMParameterSpec. Together with the IV it sets the
     * 28-byte minimum for the prefixed layout.
     */
    private static final int GCM_TAG_LENGTH_BYTES = 16;

    public static final class Companion {
    }

    public static Key getOrCreateSecretKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (!keyStore.containsAlias("KEY_ALIAS")) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // Purpose 3 combines encrypt (1) and decrypt (2). The GCM block mode and the absence
            // of padding must match the "AES/GCM/NoPadding" transformation used below.
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder("KEY_ALIAS", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build();
            keyGenerator.init(keyGenParameterSpec);
            keyGenerator.generateKey();
        }
        Key key = keyStore.getKey("KEY_ALIAS", null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(key, "getKey(...)");
        return key;
    }

    @Override // app.data.dao.StringTransformer
    public String transform(String inStr) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inStr, "inStr");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is ENCRYPT_MODE. No IV is passed, so the cipher chooses one, which is then
            // read back with getIV.
            cipher.init(1, getOrCreateSecretKey());
            byte[] iv = cipher.getIV();
            byte[] bytes = inStr.getBytes(Charsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] bArrDoFinal = cipher.doFinal(bytes);
            // Example: "hello" is 5 UTF-8 bytes, so a 12-byte IV, 5 ciphertext bytes and a 16-byte
            // tag make 33 bytes before Base64.
            byte[] output = new byte[iv.length + bArrDoFinal.length];
            System.arraycopy(iv, 0, output, 0, iv.length);
            System.arraycopy(bArrDoFinal, 0, output, iv.length, bArrDoFinal.length);
            String strEncodeToString = Base64.encodeToString(output, 0);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strEncodeToString, "encodeToString(...)");
            return strEncodeToString;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the method end without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.data.dao.StringTransformer
    public String restore(String inStr) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inStr, "inStr");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            Key key = getOrCreateSecretKey();
            byte[] data = Base64.decode(inStr, 0);
            byte[] bArrDoFinal;
            if (data.length >= GCM_IV_LENGTH + GCM_TAG_LENGTH_BYTES) {
                try {
                    // Mode 2 is DECRYPT_MODE. Bytes 0 to 11 are the IV, and the rest is ciphertext
                    // followed by its tag.
                    cipher.init(2, key, new GCMParameterSpec(128, data, 0, GCM_IV_LENGTH));
                    bArrDoFinal = cipher.doFinal(data, GCM_IV_LENGTH, data.length - GCM_IV_LENGTH);
                } catch (AEADBadTagException e) {
                    // On a tag mismatch, the whole input is retried as fixed-IV ciphertext; if
                    // that also fails, its exception reaches the caller.
                    bArrDoFinal = decryptWithFixedIv(key, data);
                }
            } else {
                bArrDoFinal = decryptWithFixedIv(key, data);
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(bArrDoFinal);
            return new String(bArrDoFinal, Charsets.UTF_8);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // values written before the IV was stored alongside the ciphertext
    private static byte[] decryptWithFixedIv(Key key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(2, key, new GCMParameterSpec(128, "FIXED_IV_12B".getBytes(Charsets.UTF_8)));
        return cipher.doFinal(data);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
