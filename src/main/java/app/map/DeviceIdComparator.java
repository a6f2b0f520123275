/*
 * Orders Device objects by their id through Kotlin's compareValues, which puts a null id first.
 */
package app.map;

import app.beacon3.Device;

import java.util.Comparator;

public final class DeviceIdComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Device) first).id, ((Device) second).id);
    }
}
