package app.iot

/**
 * Retrofit service the component provides as gatewayService. No caller invokes a call on it yet.
 */
interface GatewayService
