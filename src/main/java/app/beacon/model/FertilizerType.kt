// The form of a fertilizer a storage beacon holds, as the beacon details page titles it.
package app.beacon.model

/** Each kind but OTHER has its own title on the details page; OTHER shows none. */
enum class FertilizerType {
    FERTILIZER,
    LIQUID_FERTILIZER,
    LIME,
    OTHER,
}
