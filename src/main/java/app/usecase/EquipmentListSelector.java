/*
 * Maps a timer tick to a warning list: tick 0 gives an empty list, and any other tick gives the
 * list held since construction.
 */
package app.usecase;

import app.beacon3.NotificationDto;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.EmptyList;

public final class EquipmentListSelector extends Lambda implements Function1 {
    public final List<NotificationDto> locations;

    @Override
    public final Object invoke(Object o) {
        Long it = (Long) o;
        Intrinsics.checkNotNullParameter(it, "it");
        List locations1;
        // With ticks 0 and 1 from WarningsProvider this yields an empty list first and the list
        // second; a null list fails the check below instead of being emitted.
        if (it.longValue() == 0L) {
            locations1 = EmptyList.INSTANCE;
        } else {
            final List list = locations;
            Intrinsics.checkNotNull(list);
            locations1 = list;
        }

        return locations1;
    }

    public EquipmentListSelector(List<NotificationDto> locations) {
        super(1);
        this.locations = locations;
    }
}
