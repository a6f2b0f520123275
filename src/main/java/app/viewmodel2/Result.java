/*
 * A result type with three kinds of value: an empty case, a failure with a non-null Throwable, and
 * a success with a value that may be null. Failure and Success compare and hash by their single
 * field. Empty and Loading keep Object identity, so observers should test them by type.
 */
package app.viewmodel2;

public abstract class Result<V> {
    /**
     * The flag is mutable on every case and takes no part in equals or hashCode, so two results
     * that differ only in done are equal.
     */
    public boolean done;

    /**
     * Empty declares no equals, so each instance equals only itself; check it with instanceof
     * rather than with equals.
     */
    public static class Empty<V> extends Result<V> {
    }

    /**
     * The empty result under the name the register and beacon details screens emit and match
     * while a request runs; observers that check for Empty see it too.
     */
    public static final class Loading<V> extends Empty<V> {
    }

    public static final class Failure<V> extends Result<V> {
        public final Throwable error;

        public Failure(Throwable error) {
            // A null error is rejected here, so every Failure carries a Throwable.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failure)) {
                return false;
            }
            // areEqual handles null on either side, though error is never null once constructed.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, ((Failure) obj).error)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Equal failures hold equal errors, so they also share this hash.
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            return "Failure(error=" + this.error + ")";
        }
    }

    public static final class Success<V> extends Result<V> {
        public final V value;

        public Success(V value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, ((Success) obj).value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            V value = this.value;
            // A null value hashes to 0; for example, two Success(null) are equal and both hash to
            // 0.
            if (value == null) {
                return 0;
            }
            return value.hashCode();
        }

        @Override
        public final String toString() {
            // For example, a success holding a list of a and b prints Success(value=[a, b]).
            return "Success(value=" + this.value + ")";
        }
    }
}
