// The couple flow's device type under the name SelectBeaconFragment uses (STORAGE, MACHINE, PERSON).
package coupling

typealias StorageDeviceType = app.beacon.flow.CoupleType
