// What a storage beacon is filled with, as offered in the coupling wizard's option list.
package app.beacon.flow

/**
 * The order matters: OptionAdapter picks icon and title by ordinal (0 fertilizer, 1 crop), and
 * shows only these two.
 */
enum class InputType {
    FERTILIZER,
    CROP,
}
