package common;

import android.os.Parcelable;

import com.gojuno.koptional.None;
import com.gojuno.koptional.Optional;
import com.gojuno.koptional.Some;

import app.notification.ActionNotificationData;
import app.notification.DefaultNotificationData;
import app.notification.EquipmentNotificationData;
import app.notification.MachineNotificationData;

import menuitems.ItemAlpha;
import menuitems.ItemDelta;
import menuitems.ItemGamma;
import menuitems.MenuItem2;

/** Conversions for warnings on their way to and from notifications. */
public final class NotificationExtras {
    private NotificationExtras() {
    }

    /**
     * The payload the map screen reads back when the warning's notification is tapped. It leads to
     * the same place as tapping the warning in the menu (NavClickListener): the equipment or the
     * machine list, the resource selection action, or just the map.
     */
    public static Parcelable toExtra(MenuItem2 warning) {
        if (warning instanceof ItemAlpha) {
            return new EquipmentNotificationData();
        }
        if (warning instanceof ItemGamma) {
            return new MachineNotificationData();
        }
        if (warning instanceof ItemDelta) {
            return new ActionNotificationData();
        }
        return new DefaultNotificationData();
    }

    /** Some(value), or None for null. */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> toOptional(T value) {
        return value == null ? (Optional<T>) None.INSTANCE : new Some<>(value);
    }
}
