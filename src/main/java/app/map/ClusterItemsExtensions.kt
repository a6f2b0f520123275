// The field items of the map's cluster manager, as the map screen clears them when it is destroyed.
package app.map

import app.map.cluster.PolygonClusterItem
import app.map.cluster.PolygonClusterRenderer
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager

/**
 * The items the manager's renderer has drawn, by field id; empty when the renderer is not the
 * field renderer.
 */
val ClusterManager<PolygonClusterItem>.items: MutableMap<String, PolygonClusterItem>
    get() = (renderer as? PolygonClusterRenderer)?.itemsById ?: mutableMapOf()

/** The item's label marker, the map object drawn for it besides its polygon (marker). */
var PolygonClusterItem.data: Marker?
    get() = clusterMarker
    set(value) {
        clusterMarker = value
    }
