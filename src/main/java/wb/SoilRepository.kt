// The fertilizer repository under the name ServiceLocator builds it by (its soilService).
package wb

import app.api2.ServiceDependencies
import app.auth.AuthManager
import app.fertilizer.FertilizerRepository
import app.soil.SoilService

class SoilRepository(
    authManager: AuthManager,
    soilService: SoilService,
    dependencies: ServiceDependencies,
) : FertilizerRepository(authManager, soilService, dependencies)
