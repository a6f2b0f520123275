package app.map;

import app.beacon3.Device;

public final class SelectionRefreshHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final MapViewModel $this_with;

    public SelectionRefreshHandler(MapViewModel mapViewModel) {
        super(1);
        this.$this_with = mapViewModel;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        Device device = (Device) obj;
        this.$this_with.selectedDevice.setValue(device);
        return kotlin.Unit.INSTANCE;
    }
}
