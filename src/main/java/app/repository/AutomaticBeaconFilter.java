/*
 * Answers whether a list of server beacons holds at least one whose coupling type is AUTOMATIC,
 * stopping at the first match and returning a boxed Boolean.
 */
package app.repository;

import core.model.Beacon2;

import java.util.Iterator;
import java.util.List;

public final class AutomaticBeaconFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final AutomaticBeaconFilter INSTANCE = new AutomaticBeaconFilter();

    public AutomaticBeaconFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "serverBeacons");
        boolean hasAutomatic = false;
        // An empty list skips the scan and yields false, the same result a full scan with no
        // AUTOMATIC beacon gives.
        if (!list.isEmpty()) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                if (((Beacon2) iterator.next()).couplingType == Beacon2.CouplingType.AUTOMATIC) {
                    hasAutomatic = true;
                    break;
                }
            }
        }
        return Boolean.valueOf(hasAutomatic);
    }
}
