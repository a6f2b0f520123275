// The plant protectant repository under the name ServiceLocator builds it by (its harvestService).
package zenlebex

import app.api2.ServiceDependencies
import app.auth.AuthManager
import app.plantprotectant.PlantProtectantRepository

class ProtectantRepository(
    authManager: AuthManager,
    plantProtectantApi: PlantProtectantApi,
    dependencies: ServiceDependencies,
) : PlantProtectantRepository(authManager, plantProtectantApi, dependencies)
