// The category chosen on the coupling category screen is the type of entity to couple.
package app.beacon.flow

typealias SelectBeaconCategory = CoupleEntityType
