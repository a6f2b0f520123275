package app.iot

/**
 * Retrofit service created against sensorUrl (SensorServiceFactory). No caller invokes a call on it yet.
 */
interface SensorService
