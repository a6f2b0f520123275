// Name the main screen reads its popup menu items under.
package menu

typealias AppMenuItem = menuitems.MenuItem2
