/*
 * Holds per-context values keyed by Key2, whose keys match by identity because Key2 keeps Object's
 * equals. Builder layers set values over a base ContextValues and builds a new instance, leaving
 * the base's map unchanged. equals compares sizes and then each entry's value through
 * NotificationExtras.equal; hashCode sums per-entry hashes, so neither depends on order.
 */
package app.rpc;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import c3.NotificationExtras;

public final class ContextValues {

    /**
     * Two keys with the same name are still different keys; only the same Key2 object finds a
     * value.
     */
    public static final class Key2<T> {
        public final String name;

        public Key2(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final ContextValues EMPTY = new ContextValues(
            Collections.<Key2<?>, Object>emptyMap());

    public final Map<Key2<?>, Object> values;

    public ContextValues(Map<Key2<?>, Object> values) {
        this.values = values;
    }

    public ContextValues() {
        // throw null raises a NullPointerException, so this constructor can never finish.
        throw null;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Key2<T> key) {
        // Returns null when the key is absent; the cast to T is unchecked.
        return (T) values.get(key);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ContextValues.class != o.getClass()) {
            return false;
        }

        ContextValues that = (ContextValues) o;

        // Equal sizes plus every key of this found in that means the key sets match, so one pass
        // suffices.
        if (this.values.size() != that.values.size()) {
            return false;
        }

        for (Map.Entry<Key2<?>, Object> e : this.values.entrySet()) {
            if (!that.values.containsKey(e.getKey())) {
                return false;
            }

            if (!NotificationExtras.equal(e.getValue(), that.values.get(e.getKey()))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (Map.Entry<Key2<?>, Object> e : values.entrySet()) {
            // Each entry hashes its key and value as a pair, and the sum does not depend on
            // iteration order.
            result += Arrays.hashCode(new Object[]{e.getKey(), e.getValue()});
        }
        return result;
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static final class Builder {
        public ContextValues base;

        /**
         * Lazily allocated when callers add mutations.
         */
        public IdentityHashMap mutableValues;

        public Builder(ContextValues base) {
            this.base = base;
        }

        public ContextValues build() {
            // Without any set() call, build returns the base instance itself.
            if (mutableValues != null) {
                // Values set through the builder take precedence over those of "base".
                for (Map.Entry<Key2<?>, Object> e : base.values.entrySet()) {
                    if (mutableValues.containsKey(e.getKey())) {
                        continue;
                    }
                    mutableValues.put(e.getKey(), e.getValue());
                }

                base = new ContextValues(mutableValues);
                // Dropping the map means a later set() starts a fresh one instead of changing the
                // instance just built.
                mutableValues = null;
            }

            return base;
        }

        public void set(Key2 key, Object value) {
            if (mutableValues == null) {
                // IdentityHashMap compares keys by reference, consistent with Key2 having no
                // equals of its own.
                mutableValues = new IdentityHashMap(1);
            }
            mutableValues.put(key, value);
        }
    }
}
