// The name MqttUploader uses for app.token.TokenMetadataParser.
package token

typealias TokenMetadataParser = app.token.TokenMetadataParser
