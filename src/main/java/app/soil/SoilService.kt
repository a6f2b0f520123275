package app.soil

/**
 * Retrofit service the component provides as soilService. No caller invokes a call on it yet.
 */
interface SoilService
