/*
 * Labels an object with a type name, an optional description and an id. Ids drawn through create
 * come from the static counter, so they rise across all such instances. toString renders an id as
 * Foo<3>, or as Foo<3>: (bar) when a description is set.
 */
package app.rpc;

import java.util.concurrent.atomic.AtomicLong;

import n4.ScopeKt;

public final class InstanceId {
    public static final AtomicLong nextId = new AtomicLong();
    public final String typeName;
    public final String description;
    public final long id;

    public InstanceId(String typeName, String description, long id) {
        ScopeKt.checkNotNull(typeName, "typeName");
        ScopeKt.checkArgument("empty type", !typeName.isEmpty());
        this.typeName = typeName;
        this.description = description;
        this.id = id;
    }

    /**
     * Generates a new instance id for the given type.
     */
    public static InstanceId create(Class<?> type, String description) {
        // getSimpleName is empty for anonymous classes, so the name after the package is used,
        // such as Foo$1 for app.rpc.Foo$1.
        String typeName = type.getSimpleName();
        if (typeName.isEmpty()) {
            String name = type.getName();
            String packageName = type.getPackage().getName();
            typeName = name.substring(packageName.length() + 1);
        }
        // The counter starts at 0, so the first id is 1.
        long id = nextId.incrementAndGet();
        return new InstanceId(typeName, description, id);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(typeName + "<" + id + ">");
        if (description != null) {
            sb.append(": (");
            sb.append(description);
            sb.append(')');
        }
        return sb.toString();
    }
}
