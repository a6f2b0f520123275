// The kind of resource a selection screen lists; the ordinal picks the source (0 crops, 1 plant protection, 2 fertilizers).
package app.resource.select

/**
 * Passed as the "EXTRA_TYPE" argument. The order is fixed: SelectResourceViewModel picks the data
 * source by ordinal. CONTAINER lists the crops of the harvest storages, SUPPLY the plant protection
 * products.
 */
enum class SelectResourceType {
    CONTAINER,
    SUPPLY,
    FERTILIZER;

    companion object {
        /** The overview's name for the crop selection. */
        @JvmField
        val CROP = CONTAINER

        /** The overview's name for the plant protection selection. */
        @JvmField
        val PLANT_PROTECTION = SUPPLY
    }
}
