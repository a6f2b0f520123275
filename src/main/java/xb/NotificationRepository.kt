// The field API under the name ServiceLocator builds it by (its notificationService).
package xb

import app.api2.ServiceDependencies
import app.auth.AuthManager
import de.mimetro.api.field.FieldService

class NotificationRepository(
    authManager: AuthManager,
    fieldService: FieldService,
    dependencies: ServiceDependencies,
) : FieldApi(authManager, fieldService, dependencies)
