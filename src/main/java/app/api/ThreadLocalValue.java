/*
 * Supplies a value for each thread, chosen by kind: 0 gives Boolean.FALSE, 1 gives an
 * AES/CTR/NoPadding Cipher, and any other kind gives a SecureRandom.
 */
package app.api;

import com.google.android.gms.internal.firebase_auth_api.y7_2;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;

public final class ThreadLocalValue extends ThreadLocal {
  public final int kind;

  public ThreadLocalValue(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object initialValue() {
    switch (this.kind) {
      case 0:
        return Boolean.FALSE;
      case 1:
        try {
          return (Cipher) y7_2.e.a("AES/CTR/NoPadding");
        } catch (GeneralSecurityException e) {
          // Rethrown unchecked because initialValue declares no checked exceptions.
          throw new IllegalStateException(e);
        }
      default:
        Random random = new SecureRandom();
        random.nextLong();
        return random;
    }
  }
}
