// The last step of the coupling results' toString(), under the name those classes use; the same as c6_2.e.
package com.google.android.gms.internal.firebase_auth_api;

/** Appends the last value and its closing character, then returns the whole text. */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return c6_2.e(builder, value, end);
    }
}
