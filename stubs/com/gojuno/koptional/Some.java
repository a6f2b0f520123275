/* Stand-in for koptional's Some (the library isn't served): an Optional that holds a value. */
package com.gojuno.koptional;

import java.util.Objects;

public final class Some<T> extends Optional<T> {
    private final T value;

    public Some(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    @Override
    public T toNullable() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Some && Objects.equals(value, ((Some<?>) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "Some(" + value + ")";
    }
}
