/*
 * Stand-in for the koptional library (com.gojuno.koptional), which Maven Central doesn't serve:
 * a value that may be absent, either Some(value) or None. Only what the app calls.
 */
package com.gojuno.koptional;

public abstract class Optional<T> {

    Optional() {
    }

    /** The value, or null for None. */
    public abstract T toNullable();
}
