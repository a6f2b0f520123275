// The foreground-service helper under the name the logout screen's factory asks for.
package workspace

import app.service.AppServiceUtil
import app.service.ServiceController

/**
 * Adds nothing to [AppServiceUtil]: the component can build one of these and hand the same object
 * out for both names, so logout stops the service that the rest of the app started.
 */
class WorkspaceStore(controller: ServiceController) : AppServiceUtil(controller)
