package common;

import java.util.Objects;

/** equals and toString helpers for value classes. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** True when both are null or a equals b. */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Builds "SimpleName{name=value, ...}" in the order the values are added. */
    public static final class ToStringHelper {
        private final StringBuilder builder;
        private boolean empty = true;

        public ToStringHelper(Object instance) {
            builder = new StringBuilder(instance.getClass().getSimpleName()).append('{');
        }

        public ToStringHelper add(Object value, String name) {
            if (!empty) {
                builder.append(", ");
            }
            builder.append(name).append('=').append(value);
            empty = false;
            return this;
        }

        @Override
        public String toString() {
            return builder.toString() + '}';
        }
    }
}
