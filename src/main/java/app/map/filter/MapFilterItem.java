/*
 * Defines the two row kinds of the map filter list as value objects. A Device row pairs a device
 * with its selection flag, and a Header row holds a title resource ID that is later passed to
 * TextView.setText. Their equals and hashCode provide the value semantics that list diffing relies
 * on.
 */
package app.map.filter;

import java.util.Objects;

public abstract class MapFilterItem {

    public static final class Device extends MapFilterItem {
        public final app.beacon3.Device device;
        public final boolean isSelected;

        public Device(app.beacon3.Device device, boolean isSelected) {
            super();
            this.device = device;
            this.isSelected = isSelected;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MapFilterItem.Device)) {
                return false;
            }
            MapFilterItem.Device other = (MapFilterItem.Device) o;
            // Both the device and the flag must match, so the same device selected and unselected
            // are not equal.
            if (!Objects.equals(this.device, other.device)) {
                return false;
            }
            return isSelected == other.isSelected;
        }

        @Override
        public final int hashCode() {
            // Selection adds 1 to device.hashCode() * 31: a device hash of 10 gives 310 unselected
            // and 311 selected.
            int result = device.hashCode() * 31;
            int selected = this.isSelected ? 1 : 0;
            return result + (selected != 0 ? 1 : selected);
        }

        @Override
        public final String toString() {
            return "Device(device=" + device + ", isSelected=" + isSelected + ")";
        }
    }

    public static final class Header extends MapFilterItem {
        public final int title;

        public Header(int title) {
            this.title = title;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MapFilterItem.Header)) {
                return false;
            }
            MapFilterItem.Header other = (MapFilterItem.Header) o;
            return title == other.title;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(title);
        }

        @Override
        public final String toString() {
            return "Header(title=" + title + ")";
        }
    }
}
