package com.google.android.gms.internal.firebase_auth_api;

/** The last steps of the data classes' toString(): append the last value and its closing text. */
public final class c6_2 {
    private c6_2() {
    }

    public static String d(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String e(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
