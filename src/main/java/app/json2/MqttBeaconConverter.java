// Type converter held by RoomLocationDao for the MQTTBeacons column of DbMQTTLocation.
package app.json2;

/**
 * Converter for the MQTTBeacons column. The DAO and its queries write and read the column as Gson
 * JSON themselves (with MqttBeaconListType for reading), so the instance only marks the column as
 * converted.
 */
public final class MqttBeaconConverter {

    public MqttBeaconConverter() {
    }
}
