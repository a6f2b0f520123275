// The device API as the DI graph provides it to DevicesRepositoryImpl (see VariantProvider).
package remote

/**
 * Implementations serve the whole deviceapi.DeviceRepository contract.
 */
interface RemoteApi : deviceapi.DeviceRepository
