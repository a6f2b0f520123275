/*
 * A side-effect function that passes every emitted list on to its owner BeaconSupplyRepository and
 * returns Unit.
 */
package app.repository;

import java.util.List;

public final class FieldsStoreSaver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BeaconSupplyRepository owner;

    public FieldsStoreSaver(BeaconSupplyRepository owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * Writes the emitted list unchanged to the owner's zenleBexCache.
     */
    @Override
    public final Object invoke(Object value) {
        // A value that is not a List fails this cast before anything is passed on.
        List list = (List) value;
        owner.zenleBexCache.onNext(list);
        return kotlin.Unit.INSTANCE;
    }
}
