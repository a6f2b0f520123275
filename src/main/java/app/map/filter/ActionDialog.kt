// The map filter screen under the name ClickHandler kind 8 (its toolbar's up button) casts to.
package app.map.filter

typealias ActionDialog = MapFilterFragment

/** The up button does what back does on this screen: apply the filter, then close. */
fun MapFilterFragment.performAction() = resetFilter()
