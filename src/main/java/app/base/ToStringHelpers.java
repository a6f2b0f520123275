/*
 * Builds strings of the form ClassName{name=value, ...} for toString methods. A helper starts from
 * the simple name of a class or object, and each add appends a holder to a singly linked list in
 * call order. toString walks that list once to render it. The first holder is an empty sentinel,
 * so appending never needs a null check, and tail always points at the last holder.
 */
package app.base;

import java.util.Arrays;

public final class ToStringHelpers {

    public static ToStringHelpers.ToStringHelper toStringHelper(Class<?> cls) {
        return new ToStringHelpers.ToStringHelper(cls.getSimpleName());
    }

    public static ToStringHelpers.ToStringHelper toStringHelper(Object obj) {
        return new ToStringHelpers.ToStringHelper(obj.getClass().getSimpleName());
    }

    public static final class ToStringHelper {
        public final String className;
        public final ToStringHelpers.ToStringHelper.ValueHolder head = new ToStringHelpers.ToStringHelper.ValueHolder();
        public ToStringHelpers.ToStringHelper.ValueHolder tail;
        /**
         * Starts false. When set, toString skips holders whose value is null, together with their
         * separator.
         */
        public boolean omitNullValues;

        public ToStringHelper(String str) {
            this.tail = this.head;
            this.omitNullValues = false;
            this.className = str;
        }

        /**
         * Links the new holder after the current tail and then advances tail, so entries print in
         * the order they were added. A null name prints the value alone, with no "name=" prefix.
         */
        public final void addHolder(Object obj, String str) {
            ToStringHelpers.ToStringHelper.ValueHolder holder;
            holder = new ToStringHelpers.ToStringHelper.ValueHolder();
            this.tail.next = holder;
            this.tail = holder;
            holder.value = obj;
            holder.name = str;
        }

        public final void add(String str, long j) {
            // Stores the number as its decimal string, so add("count", 42) later renders as
            // count=42.
            addHolder(String.valueOf(j), str);
        }

        public final void add(String str, boolean z) {
            String str2 = String.valueOf(z);
            // Stores "true" or "false" as the value text.
            addHolder(String.valueOf(str2), str);
        }

        @Override
        public final String toString() {
            boolean z = this.omitNullValues;
            StringBuilder builder = new StringBuilder(32);
            builder.append(this.className);
            builder.append('{');
            // The separator is empty before the first printed entry and ", " afterwards, so
            // skipped null values never leave a stray comma.
            String str = "";
            // Starts at head.next because head is the empty sentinel and holds no entry.
            for (ToStringHelpers.ToStringHelper.ValueHolder holder = this.head.next; holder != null; holder = holder.next) {
                Object obj = holder.value;
                if (!z || obj != null) {
                    builder.append(str);
                    String str2 = holder.name;
                    if (str2 != null) {
                        builder.append(str2);
                        builder.append('=');
                    }
                    // Arrays are wrapped in a one-element array and passed to Arrays.deepToString,
                    // so nested arrays expand too. The wrapper's outer brackets are then cut off,
                    // so an int array of 1 and 2 prints as [1, 2].
                    if (obj == null || !obj.getClass().isArray()) {
                        builder.append(obj);
                    } else {
                        Object[] objects = new Object[]{obj};
                        String text = Arrays.deepToString(objects);
                        builder.append(text, 1, text.length() - 1);
                    }
                    str = ", ";
                }
            }
            builder.append('}');
            return builder.toString();
        }

        public static final class ValueHolder {
            public String name;
            public Object value;
            public ToStringHelpers.ToStringHelper.ValueHolder next;
        }
    }
}
