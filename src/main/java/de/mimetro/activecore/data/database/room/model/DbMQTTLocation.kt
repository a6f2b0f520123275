/*
 * Keeps a recorded position and its nearby beacons as flat fields, and turns them back into a
 * CorePosition and a list of Beacon2. MQTTBeacon holds the four beacon values copied from a
 * Beacon2 by its secondary constructor, and toLocationWithBeacons reverses that copy.
 */
package de.mimetro.activecore.data.database.room.model

import androidx.annotation.Keep
import core.model.Beacon2
import core.model.CorePosition

data class DbMQTTLocation(
    @JvmField
    val latitude: Double,
    @JvmField
    val longitude: Double,
    @JvmField
    val timestamp: Long,
    @JvmField
    val MQTTBeacons: List<MQTTBeacon>,
    @JvmField
    val id: Long,
) {
    /**
     * CorePosition takes the timestamp first, then latitude and longitude. The returned list can
     * be shorter than MQTTBeacons, or empty.
     */
    fun toLocationWithBeacons(): Pair<CorePosition, List<Beacon2>> {
        val location = CorePosition(
            timestamp,
            latitude,
            longitude
        )
        // beacons that cannot be converted are skipped
        val beacons = MQTTBeacons.mapNotNull {
            try{
                Beacon2(
                    uuid = it.uuid,
                    major = it.major,
                    minor = it.minor,
                    distance = it.distance,
                    couplingType = Beacon2.CouplingType.AUTOMATIC,
                )
            }catch (e: Exception){
                null
            }

        }
        return Pair(location, beacons)
    }

    @Keep
    data class MQTTBeacon(
        val major: Int,
        val minor: Int,
        val uuid: String,
        val distance: Double
    ) {
        /**
         * Only major, minor, uuid and distance are copied, so the source's coupling type is lost
         * and a round trip always reports AUTOMATIC.
         */
        constructor(beacon: Beacon2) : this(
            major = beacon.major,
            minor = beacon.minor,
            uuid = beacon.uuid,
            distance = beacon.distance
        )
    }
}
