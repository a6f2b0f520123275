package app.map;

import app.beacon3.Device;

public final class SelectionRefreshHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MapViewModel $this_with;

    public SelectionRefreshHandler(MapViewModel mapViewModel) {
        super(1);
        this.$this_with = mapViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Device device = (Device) obj;
        this.$this_with.selectedDevice.setValue(device);
        return kotlin.Unit.INSTANCE;
    }
}
