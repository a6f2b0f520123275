// Source of the IoT API key that image uploads send in X-Fn-ApiKey.
package ralralia

fun interface ApiKeyProvider {
    fun apiKey(): String?
}
