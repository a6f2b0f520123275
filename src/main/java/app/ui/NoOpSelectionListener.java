/*
 * Selection callback that accepts any non-null entry type and does nothing with it.
 */
package app.ui;

import entries.EntryType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpSelectionListener extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((EntryType) obj, "it");
        return Unit.INSTANCE;
    }

    /**
     * EntryTypeAdapter uses this single shared instance as its default callback.
     */
    public static final NoOpSelectionListener INSTANCE = new NoOpSelectionListener();

    public NoOpSelectionListener() {
        super(1);
    }
}
