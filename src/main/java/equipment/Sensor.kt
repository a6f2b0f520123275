// A sensor of the account, as the device API lists it for SyncRepository.observeSensors.
package equipment

/**
 * Callers only pass sensors on in lists and read no members.
 */
class Sensor
