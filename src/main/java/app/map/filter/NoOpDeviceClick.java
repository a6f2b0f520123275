/*
 * Provides a single shared, stateless instance that accepts any argument and returns Unit, used as
 * DeviceAdapter's initial onDeviceClick value.
 */
package app.map.filter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Default device click handler; does nothing.
public final class NoOpDeviceClick extends Lambda implements Function1 {
    public static final NoOpDeviceClick INSTANCE = new NoOpDeviceClick();

    public NoOpDeviceClick() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        return Unit.INSTANCE;
    }
}
