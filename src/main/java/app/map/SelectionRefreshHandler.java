/*
 * Passes each Device it receives, unchanged, to the e method of the captured MapViewModel's
 * selectedDevice and returns xd.o_2.a.
 */
package app.map;

import app.beacon3.Device;

public final class SelectionRefreshHandler extends le.k_2 implements ke.l {
    public final MapViewModel $this_with;

    public SelectionRefreshHandler(MapViewModel mapViewModel) {
        super(1);
        this.$this_with = mapViewModel;
    }

    @Override
    public final Object m(Object obj) {
        Device device = (Device) obj;
        this.$this_with.selectedDevice.e(device);
        return xd.o_2.a;
    }
}
