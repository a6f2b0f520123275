package com.google.android.gms.internal.firebase_auth_api;

/** The step that the data classes' hashCode() repeats for each field: (hash + field) * multiplier. */
public final class n6_2 {
    private n6_2() {
    }

    public static int b(Object field, int hash, int multiplier) {
        return (hash + field.hashCode()) * multiplier;
    }
}
