/*
 * A two-case value for the outcome of a stream item: OutcomeSuccess holds a value that may be
 * null, and OutcomeFailure holds a Throwable that is never null. Each case compares and hashes by
 * its single field. For a Throwable that does not override equals, two failures match only when
 * they hold the same instance.
 */
package app.viewmodel2;

public abstract class Outcome<V> {

    public static final class OutcomeFailure<V> extends Outcome<V> {
        public final Throwable error;

        public OutcomeFailure(Throwable error) {
            // A null error is rejected here, which lets hashCode and toString use the field
            // directly.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // A failure never equals a success, even when both wrap the same object.
            if (!(obj instanceof OutcomeFailure)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, ((OutcomeFailure) obj).error)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            // This is the same text that Result.Failure prints, so log output alone does not tell
            // the two types apart.
            return "Failure(error=" + this.error + ")";
        }
    }

    public static final class OutcomeSuccess<V> extends Outcome<V> {
        public final V value;

        /**
         * There is no null check, so a success may carry null.
         */
        public OutcomeSuccess(V value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OutcomeSuccess)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, ((OutcomeSuccess) obj).value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            V value = this.value;
            // A null value hashes to 0, which agrees with equals, where areEqual treats two nulls
            // as equal.
            if (value == null) {
                return 0;
            }
            return value.hashCode();
        }

        @Override
        public final String toString() {
            // For example, a success holding 5 prints Success(value=5).
            return "Success(value=" + this.value + ")";
        }
    }
}
