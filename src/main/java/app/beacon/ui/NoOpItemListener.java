/*
 * Default item listener for BeaconListAdapter2. It checks that its argument is a non-null Entity
 * and does nothing else, so every adapter shares the one stateless INSTANCE.
 */
package app.beacon.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpItemListener extends Lambda implements Function1 {
    public static final NoOpItemListener INSTANCE = new NoOpItemListener();

    public NoOpItemListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((ResourceListViewModel.ListItem.Entity) it, "it");
        return Unit.INSTANCE;
    }
}
