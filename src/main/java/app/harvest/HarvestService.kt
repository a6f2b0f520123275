package app.harvest

/**
 * Retrofit service created against harvestUrl (HarvestServiceFactory). No caller invokes a call on it yet.
 */
interface HarvestService
