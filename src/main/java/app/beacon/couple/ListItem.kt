// Rows of the coupling wizard's entity list: section headers and the entities a beacon can be coupled to.
package app.beacon.couple

import app.beacon3.Beacon2

/** EntityAdapter gives headers view type 0 and entities view type 1. */
sealed class ListItem {

    /** A section title; [titleRes] is a string resource. */
    data class HeaderItem(@JvmField val titleRes: Int) : ListItem()

    /**
     * One person, machine, crop or fertilizer, [entity], shown under [text]. [type] is the entity
     * type the list shows. [connectedBeacon] is the beacon already coupled to it, [coupledWithTan]
     * tells that a registered device (TAN) holds it, and [connected] is true for either.
     */
    data class EntityItem(
        @JvmField val id: String,
        @JvmField val text: String,
        @JvmField val type: Any?,
        @JvmField val connectedBeacon: Beacon2? = null,
        @JvmField val coupledWithTan: Boolean = false,
        @JvmField val entity: Any?,
        @JvmField val connected: Boolean = false,
    ) : ListItem() {
        /** The name rows are sorted and matched by. */
        @JvmField
        val name: String = text

        /** The row's title. */
        @JvmField
        val title: String = text

        /** The selected value handed on when the row is clicked. */
        @JvmField
        val value: Any? = entity

        /** An entity held by a registered device can't get a beacon; its row is greyed out. */
        @JvmField
        val disabled: Boolean = coupledWithTan
    }
}
