// The color of a warning's menu entry, under the name the notification code reads.
package app.startup

import menuitems.MenuItem2

/** The color resource of the entry; MenuItem2 keeps it as its details value. */
val MenuItem2.color: Int
    get() = details
