// The coupling wizard's image-and-name screen under the name its save button handler uses.
package app.beacon.summary

typealias CoupleBeaconNameFragment = CouplingFragment
