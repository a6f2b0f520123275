// The beacon model under its short name; the same class as app.beacon3.Beacon2.
package app.beacon

typealias Beacon = app.beacon3.Beacon2
