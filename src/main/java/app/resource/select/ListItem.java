package app.resource.select;

import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.n6_2;

/**
 * One selectable row. Equality covers id, name, type and value together, so a change in any of
 * them makes the diff callback treat the row as changed.
 */
public class ListItem {

    public final String id;
    public final String name;
    public final SelectResourceType type;
    public final Object value;

    public ListItem(String id, String name, SelectResourceType type, Parcelable value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");

        this.id = id;
        this.name = name;
        this.type = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ListItem)) return false;

        ListItem other = (ListItem) o;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(name, other.name)) return false;
        if (type != other.type) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(value, other.value)) return false;

        return true;
    }

    /**
     * This hash reads type and value directly, so both must be non-null whenever an item is
     * hashed.
     */
    @Override
    public int hashCode() {
        int result = id.hashCode() * 31;
        result = n6_2.b(name, result, 31);
        result = (type.hashCode() + result) * 31;
        return value.hashCode() + result;
    }

    @Override
    public String toString() {
        return "ListItem(id=" + id + ", name=" + name + ", type=" + type + ", value=" + value + ")";
    }
}
