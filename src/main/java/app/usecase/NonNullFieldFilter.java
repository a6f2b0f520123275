/*
 * Predicate that keeps a Device only when its field is not null; ObserveStatusFunction applies it
 * to the combined device stream.
 */
package app.usecase;

import app.beacon3.Device;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NonNullFieldFilter extends Lambda<Boolean> implements Function1<Device, Boolean> {
    public static final NonNullFieldFilter INSTANCE = new NonNullFieldFilter();

    public NonNullFieldFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(Device device) {
        return device.field != null;
    }
}
