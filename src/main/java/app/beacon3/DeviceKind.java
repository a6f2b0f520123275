package app.beacon3;

import core.model.DeviceSnapshot;
import kotlin.jvm.internal.Intrinsics;

/** The signed-in user's device for the screens: who uses it and in which profile. */
public final class DeviceKind {
    public final String id;
    public final ProfileType profileType;
    /** The same value as profileType; UserInfo reads it under this name. */
    public final ProfileType profile;
    public final String name;
    /** The first name, shown under the name; may be null. */
    public final String subtitle;
    public final String resourceId;
    /** The profile under the name the use cases read it; the same constant as profileType. */
    public final Type type;
    /** The profile under the name the profile labels are built from; the same constant as profileType. */
    public final ProfileType label;

    /** The profile is matched by name. */
    public DeviceKind(DeviceSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        this.id = snapshot.id;
        this.profileType = ProfileType.valueOf(snapshot.profileType.name());
        this.profile = this.profileType;
        this.name = snapshot.name;
        this.subtitle = snapshot.firstName;
        this.resourceId = snapshot.resourceId;
        this.type = Type.valueOf(profileType.name());
        this.label = this.profileType;
    }

    /** Order matters: markers, map sections and the stored profile go by ordinal. */
    public enum ProfileType {
        PERSON,
        MACHINE,
        SCALE,
        HARVESTER
    }

    /** ProfileType under the use cases' name: same names, same order. */
    public enum Type {
        PERSON,
        MACHINE,
        SCALE,
        HARVESTER
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceKind)) {
            return false;
        }
        DeviceKind that = (DeviceKind) other;
        return Intrinsics.areEqual(id, that.id) && profileType == that.profileType && Intrinsics.areEqual(name, that.name)
                && Intrinsics.areEqual(subtitle, that.subtitle) && Intrinsics.areEqual(resourceId, that.resourceId);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = result * 31 + profileType.hashCode();
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (subtitle == null ? 0 : subtitle.hashCode());
        return result * 31 + (resourceId == null ? 0 : resourceId.hashCode());
    }

    @Override
    public String toString() {
        return "DeviceKind(id=" + id + ", profileType=" + profileType + ", name=" + name + ", subtitle=" + subtitle
                + ", resourceId=" + resourceId + ')';
    }
}
