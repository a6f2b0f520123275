/*
 * Immutable description of a machine: id, name, optional image URL and active flag, with
 * data-class-style equals, hashCode and toString. id and name mirror machineId and machineName and
 * are left out of the comparisons, since they always hold the same values.
 */
package app.beacon3;

import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.n6_2;
import kotlin.jvm.internal.Intrinsics;

public class Machine {
    public final boolean active;
    public final String imageUrl;

    public final String machineId;
    public final String machineName;

    /** The same values as machineId and machineName, under the names the coupling wizard reads. */
    public final String id;
    public final String name;

    /**
     * No argument is null-checked here; hashCode dereferences machineId, so hashing needs a
     * non-null id.
     */
    public Machine(String id, String name, String imageUrl, boolean active) {
        this.machineId = id;
        this.id = id;
        this.active = active;
        this.machineName = name;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Machine)) {
            return false;
        }
        Machine machine = (Machine) obj;
        // Compared in the order id, active, name, image URL, the same order hashCode folds them
        // in.
        if (!Intrinsics.areEqual(this.machineId, machine.machineId) || this.active != machine.active || !Intrinsics.areEqual(this.machineName, machine.machineName) || !Intrinsics.areEqual(this.imageUrl, machine.imageUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.machineId.hashCode() * 31;
        // true contributes 1 and false 0 before the next multiply by 31.
        int activeHash = this.active ? 1 : 0;
        int b = n6_2.b(this.machineName, (hashCode + activeHash) * 31, 31);
        String imageUrl = this.imageUrl;
        int i = 0;
        if (imageUrl != null) {
            i = imageUrl.hashCode();
        }
        return b + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Machine(id=");
        sb.append(this.machineId);
        sb.append(", active=");
        sb.append(this.active);
        sb.append(", name=");
        sb.append(this.machineName);
        sb.append(", imageUrl=");
        return c6_2.e(sb, this.imageUrl, ')');
    }
}
