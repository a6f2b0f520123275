package app.map.filter;

import core.Unit;

import functions.Function1;

import internal.Lambda;

public final class BackPressCallback extends Lambda implements Function1 {
    public final MapFilterFragment holder;

    public BackPressCallback(MapFilterFragment holder) {
        super(1);
        this.holder = holder;
    }

    /**
     * Back press resets the filter in the fragment. The callback argument is not used.
     */
    @Override
    public final Object invoke(Object callback) {
        holder.resetFilter();
        return Unit.INSTANCE;
    }
}
