/*
 * Two-case result type: Success carries a value and Failure carries a Throwable. Callers tell them
 * apart by subclass, and Error is a factory that returns a Failure.
 */
package app.beacon3;

import kotlin.jvm.internal.Intrinsics;

public abstract class Result<V> {

    final public static class Failure<V> extends Result<V> {

        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failure)) {
                return false;
            }
            Failure failure = (Failure) obj;
            // Errors are compared with Throwable.equals through areEqual, so two distinct
            // exceptions with the same message are unequal unless their class overrides equals.
            if (!Intrinsics.areEqual(this.error, failure.error)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Hashing needs a non-null error, while equals tolerates null through areEqual.
            return this.error.hashCode();
        }

        public final String toString() {
            return "Failure(error=" + this.error + ")";
        }
    }

    final public static class Success<V> extends Result<V> {
        public final V value;

        public Success(V value) {
            this.value = value;
        }

        /** The value, read by Kotlin callers as data. */
        public final V getData() {
            return this.value;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Two Successes are equal when their values are equal, whatever V is.
            if (!(obj instanceof Success) || !Intrinsics.areEqual(this.value, ((Success) obj).value)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            V v = this.value;
            // A null value hashes to 0, so Success(null) can be hashed and equals any other
            // Success(null).
            if (v == null) {
                return 0;
            }
            return v.hashCode();
        }

        public final String toString() {
            return "Success(value=" + this.value + ")";
        }
    }

    /** A failed result under the name the information screen's view model builds it with. */
    public static <V> Result<V> Error(Throwable error) {
        return new Failure<>(error);
    }
}
