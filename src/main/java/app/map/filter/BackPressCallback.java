package app.map.filter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BackPressCallback extends Lambda<Unit> implements Function1<androidx.activity.OnBackPressedCallback, Unit> {
    public final MapFilterFragment holder;

    public BackPressCallback(MapFilterFragment holder) {
        super(1);
        this.holder = holder;
    }

    /**
     * Back press applies the filter and closes the screen (resetFilter). The callback argument is
     * not used.
     */
    @Override
    public final Unit invoke(androidx.activity.OnBackPressedCallback callback) {
        holder.resetFilter();
        return Unit.INSTANCE;
    }
}
