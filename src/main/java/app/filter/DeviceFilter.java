// The map's device filter: which devices' tracks and markers are shown.
package app.filter;

import java.util.List;
import java.util.Objects;

/**
 * The ids of the devices the user chose in the map filter; null deviceIds means no filter is set
 * and every device is shown.
 */
public final class DeviceFilter {
    private final List<String> deviceIds;

    public DeviceFilter(List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DeviceFilter && Objects.equals(deviceIds, ((DeviceFilter) other).deviceIds);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(deviceIds);
    }

    @Override
    public String toString() {
        return "DeviceFilter(deviceIds=" + deviceIds + ")";
    }
}
