/*
 * A type token subclass naming the generic type list of MQTT beacon subtypes, for reuse.
 */
package app.json2;

import typeutil.TypeToken;

import de.mimetro.activecore.data.database.room.model.DbMQTTLocation;

import java.util.List;

public final class MqttBeaconListType extends TypeToken<List<? extends DbMQTTLocation.MQTTBeacon>> {

    public MqttBeaconListType() {
    }
}
