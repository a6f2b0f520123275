/*
 * Stateless function returning the profileType of a DeviceSnapshot. WarningsProvider maps user
 * snapshots through it to get the profile type that WarningsCombiner takes as its fourth input.
 */
package app.usecase;

import core.model.DeviceSnapshot;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SnapshotValueSelector extends Lambda implements Function1 {
    public static final SnapshotValueSelector INSTANCE = new SnapshotValueSelector();

    @Override
    public final Object invoke(Object o) {
        DeviceSnapshot it = (DeviceSnapshot) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.profileType;
    }

    public SnapshotValueSelector() {
        super(1);
    }
}
