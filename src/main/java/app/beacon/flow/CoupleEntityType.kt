// What the coupling wizard couples a beacon to; it picks the wizard's steps.
package app.beacon.flow

/**
 * Passed to CoupleBeaconFlowActivity as the "EXTRA_TYPE" extra. The order matters: the view
 * model picks the step list by ordinal (0 person, 1 machine, 2 storage).
 */
enum class CoupleEntityType {
    PERSON,
    MACHINE,
    STORAGE,
}
