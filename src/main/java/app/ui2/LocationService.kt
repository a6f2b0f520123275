// Retrofit service the component provides as locationService (ImagePresenter's api).
package app.ui2

/**
 * Retrofit service created against baseUrl (LocationServiceFactory); ImagePresenter holds it as its
 * api. No caller invokes a call on it yet.
 */
interface LocationService
