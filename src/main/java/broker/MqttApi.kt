// The name MqttUploader uses for app.messaging.MqttApi.
package broker

typealias MqttApi = app.messaging.MqttApi
