/*
 * Zero-argument callback that passes one bound assignment to its adapter's onItemClick. The
 * handler is read when the callback runs, not when it is built, so a replacement onItemClick still
 * reaches rows bound earlier.
 */
package app.resourceselection.overview;

import de.mimetro.activecore.domain.model.SupplyAssignment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ItemClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final ResourceAdapter adapter;
    public final SupplyAssignment<?> assignment;

    public ItemClickAction(ResourceAdapter resourceAdapter, SupplyAssignment<?> supplyAssignment) {
        super(0);
        this.adapter = resourceAdapter;
        this.assignment = supplyAssignment;
    }

    @Override
    public final Unit invoke() {
        this.adapter.onItemClick.invoke(this.assignment);
        return Unit.INSTANCE;
    }
}
