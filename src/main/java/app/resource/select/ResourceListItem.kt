// A selectable resource row built from a crop, fertilizer or plant protection entry; the list adapter reads it as a ListItem.
package app.resource.select

import android.os.Parcelable

/** [item] is kept as the row's value, so a click hands the selected resource on. */
class ResourceListItem(
    id: String,
    name: String,
    type: SelectResourceType?,
    item: Parcelable,
) : ListItem(id, name, type, item)
