// The kind of entity the coupling wizard's list shows, under the name the select-entity screen uses.
package couple

typealias SelectEntityType = app.beacon.flow.BeaconFlowKind
