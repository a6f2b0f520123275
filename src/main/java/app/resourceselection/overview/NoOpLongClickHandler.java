/*
 * Default long-click handler for the adapter, kept unless another is assigned. A null argument
 * fails the Kotlin parameter check and a non-assignment fails the cast; otherwise it just returns
 * Unit.
 */
package app.resourceselection.overview;

import de.mimetro.activecore.domain.model.SupplyAssignment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpLongClickHandler extends Lambda implements Function1 {
    public static final NoOpLongClickHandler INSTANCE = new NoOpLongClickHandler();

    public NoOpLongClickHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object assignment) {
        Intrinsics.checkNotNullParameter((SupplyAssignment) assignment, "it");
        return Unit.INSTANCE;
    }
}
