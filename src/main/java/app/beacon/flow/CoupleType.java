// What the coupling wizard's view model couples a beacon to; it picks the step list.
package app.beacon.flow;

/**
 * The order matters: CoupleBeaconViewModel picks the steps and the payload by ordinal (0 person,
 * 1 machine, 2 storage). The names match {@link CoupleEntityType}, the category the wizard is
 * started with.
 */
public enum CoupleType {
    PERSON,
    MACHINE,
    STORAGE
}
