// UserRepositoryImpl, the name updateUserProfileCoroutine gives DeviceRepositoryImpl.
package app.repository

import app.api2.ServiceLocator

typealias UserRepositoryImpl = DeviceRepositoryImpl

/** The backend API holder of the repository, under the name updateUserProfileCoroutine uses. */
val UserRepositoryImpl.apiClient: ServiceLocator
    get() = farmnetApi
