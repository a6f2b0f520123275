// The plant protection entries of the catalog are the MiscItem supplies.
package app.beacon3

typealias PlantProtection = MiscItem
