// The MQTT client MessageFactory builds for a device: a Paho async client for a broker and client id.
package app.client

import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * Connects to serverURI as clientId (the device id); the uploader hands it to the MQTT API to
 * connect with the device's access token. In-flight messages are kept in memory only.
 */
class MqttMessage(serverURI: String, clientId: String) :
    MqttAsyncClient(serverURI, clientId, MemoryPersistence())
