// The names the suspend calls of this package use for the two repositories they run for.
package app.api.coroutines

typealias UserApiImpl = DeviceStatusRepositoryImpl

typealias RetrofitDevicesApi = DeviceRepositoryImpl
