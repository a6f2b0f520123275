package com.google.android.gms.internal.firebase_auth_api;

/** String joins of the toString() methods and log messages. */
public final class l6_2 {
    private l6_2() {
    }

    public static String c(String text, Object value) {
        return text + value;
    }

    public static String d(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
