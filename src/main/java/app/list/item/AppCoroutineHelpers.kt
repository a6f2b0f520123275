// The app-side part of the CoroutineHelpers grab-bag: the enum mappings the app calls; the library
// internals R8 merged into it stay in CoroutineHelpers.kt (package app.list.item.merged).
package app.list.item

import core.model.FollowModeValue
import kotlin.NoWhenBranchMatchedException
import menuitems.ItemAlpha
import menuitems.ItemBeta
import menuitems.ItemDelta
import menuitems.ItemEpsilon
import menuitems.ItemEta
import menuitems.ItemGamma
import menuitems.ItemIota
import menuitems.ItemTheta
import menuitems.ItemZeta
import menuitems.MenuItem2
import app.beacon3.NotificationDto
import app.beacon3.TrackingMode

class CoroutineHelpers {

    companion object {
        @JvmStatic
        fun NotificationDto.toMenuItem(): MenuItem2 {
            // The mapping goes by declaration order, so reordering NotificationDto entries changes
            // which item each one yields.
            return when (ordinal) {
                0 -> ItemAlpha(2131887237, 2131887236, 2131099719, null)
                1 -> ItemBeta(2131887235, 2131887234, 2131099719, null)
                2 -> ItemGamma(2131887223, 2131887222, 2131099719, null)
                3 -> ItemDelta(2131887225, 2131887224, 2131099719, null)
                4 -> ItemEpsilon(2131887239, 2131887238, 2131099719, null)
                5 -> ItemZeta(0)
                6 -> ItemEta(0)
                7 -> ItemTheta(0)
                8 -> ItemIota(0)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun FollowModeValue.toTrackingMode(): TrackingMode {
            // The mapping goes by declaration order of FollowModeValue, so reordering its entries
            // changes the result.
            return when (ordinal) {
                0 -> TrackingMode.NONE
                1 -> TrackingMode.FOLLOW
                2 -> TrackingMode.FOLLOW_WITH_HEADING
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /** The tracking mode a stored follow mode stands for; the name the map settings read it under. */
        @JvmStatic
        fun toFollowMode(value: FollowModeValue): TrackingMode = value.toTrackingMode()

        /** The same mapping under the name MapSettingsAdapter calls from Java. */
        @JvmStatic
        fun getToFollowMode(value: FollowModeValue): TrackingMode = value.toTrackingMode()
    }
}
