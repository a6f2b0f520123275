package app.iot

/**
 * Retrofit service the component provides as iotService. No caller invokes a call on it yet.
 */
interface IotService
