// The device model names DevicesRepositoryImpl imports, for the app's own classes.
package devicemodel

/** A sensor of the account. */
typealias Sensor = equipment.Sensor

/** A device group of the account: the machines that SyncRepository.observeGroups lists. */
typealias DeviceGroup = app.beacon3.Machine
