// The device profile kinds under the name the map filter's Java code compares devices with.
package model;

import app.beacon3.DeviceKind;

/** Holds ProfileType only; there are no Profile instances. */
public final class Profile {
    private Profile() {
    }

    /** DeviceKind.ProfileType's values under the filter's name for them: the same objects. */
    public static final class ProfileType {
        public static final DeviceKind.ProfileType PERSON = DeviceKind.ProfileType.PERSON;
        public static final DeviceKind.ProfileType MACHINE = DeviceKind.ProfileType.MACHINE;
        public static final DeviceKind.ProfileType SCALE = DeviceKind.ProfileType.SCALE;
        public static final DeviceKind.ProfileType HARVESTER = DeviceKind.ProfileType.HARVESTER;

        private ProfileType() {
        }
    }
}
