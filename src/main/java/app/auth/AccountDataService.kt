package app.auth

/**
 * Retrofit service created against accountDataUrl (AccountDataServiceFactory). No caller invokes a call on it yet.
 */
interface AccountDataService
