package core.model;

import app.db.entity.DbUser;
import kotlin.jvm.internal.Intrinsics;

/**
 * The signed-in user's device as the core layer knows it: who uses it (name, firstName), which
 * resource it stands for on the server and the profile it runs in.
 */
public final class DeviceSnapshot {
    public final String id;
    public final ProfileType profileType;
    public final String name;
    public final String firstName;
    public final String resourceId;
    /** profileType under the name the location status reads it. */
    public final ProfileType type;

    public DeviceSnapshot(String id, ProfileType profileType, String name, String firstName, String resourceId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(profileType, "profileType");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(resourceId, "resourceId");
        this.id = id;
        this.profileType = profileType;
        this.name = name;
        this.firstName = firstName;
        this.resourceId = resourceId;
        this.type = profileType;
    }

    /** The stored user keeps the profile as its ordinal (see UserRepository.saveUser). */
    public DeviceSnapshot(DbUser dbUser) {
        this(dbUser.id, ProfileType.values()[dbUser.userProfile], dbUser.name, dbUser.firstName, dbUser.resourceId);
    }

    /** Order matters: it is stored by ordinal. */
    public enum ProfileType {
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
        if (!(other instanceof DeviceSnapshot)) {
            return false;
        }
        DeviceSnapshot that = (DeviceSnapshot) other;
        return Intrinsics.areEqual(id, that.id) && profileType == that.profileType
                && Intrinsics.areEqual(name, that.name) && Intrinsics.areEqual(firstName, that.firstName)
                && Intrinsics.areEqual(resourceId, that.resourceId);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = result * 31 + profileType.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + (firstName == null ? 0 : firstName.hashCode());
        return result * 31 + resourceId.hashCode();
    }

    @Override
    public String toString() {
        return "DeviceSnapshot(id=" + id + ", profileType=" + profileType + ", name=" + name
                + ", firstName=" + firstName + ", resourceId=" + resourceId + ')';
    }
}
