package core.model;

import de.mimetro.api.account.model.ApiDeviceStatus;
import kotlin.jvm.internal.Intrinsics;

/**
 * Says which server resource the device stands for: a person or a machine, and its id. The user
 * request looks the resource up by kind.
 */
public final class DeviceStatusWrapper {
    public final Kind kind;
    public final String id;

    public DeviceStatusWrapper(Kind kind, String id) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(id, "id");
        this.kind = kind;
        this.id = id;
    }

    /** The category is matched by name. */
    public DeviceStatusWrapper(ApiDeviceStatus status) {
        this(Kind.valueOf(status.getCategory().name()), status.getResourceId());
    }

    public enum Kind {
        PERSON,
        MACHINE
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceStatusWrapper)) {
            return false;
        }
        DeviceStatusWrapper that = (DeviceStatusWrapper) other;
        return kind == that.kind && id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return kind.hashCode() * 31 + id.hashCode();
    }

    @Override
    public String toString() {
        return "DeviceStatusWrapper(kind=" + kind + ", id=" + id + ')';
    }
}
