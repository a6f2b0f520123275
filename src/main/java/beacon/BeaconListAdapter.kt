// List of the beacons offered in the couple flow's beacon step; a tap hands the beacon to onBeaconClick.
package beacon

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.beacon3.Beacon2

class BeaconListAdapter(
    private val context: Context,
    private val onBeaconClick: (Beacon2) -> Unit
) : ListAdapter<Beacon2, BeaconListAdapter.BeaconViewHolder>(BeaconDiff) {

    class BeaconViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeaconViewHolder =
        BeaconViewHolder(
            LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: BeaconViewHolder, position: Int) {
        val beacon = getItem(position)
        holder.text.text = beacon.name.ifEmpty { beacon.id }
        holder.text.setOnClickListener { onBeaconClick(beacon) }
    }

    /** Beacons are the same item when their ids match. */
    object BeaconDiff : DiffUtil.ItemCallback<Beacon2>() {
        override fun areItemsTheSame(oldItem: Beacon2, newItem: Beacon2) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Beacon2, newItem: Beacon2) = oldItem == newItem
    }
}
