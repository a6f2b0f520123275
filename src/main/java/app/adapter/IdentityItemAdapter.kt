/*
 * An item adapter that passes each element through IdentifiableProvider's default mapper, with
 * input and output typed alike.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.identifiable.IdentifiableProvider
import app.ui3.FastAdapterItem

class IdentityItemAdapter<Item : FastAdapterItem<out RecyclerView.ViewHolder>> :
    TransformingItemAdapter<Item, Item>(IdentifiableProvider.DEFAULT_MAPPER as (element: Item) -> Item?)
