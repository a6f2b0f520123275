// The service controller as the MQTT service holds it, with the start reasons under the service's names.
package service

import app.service.ServiceController

/**
 * Every [ServiceController] is one of these, so the component can hand its controller out under
 * this name too.
 */
interface ServiceStateFactory {

    /**
     * The reasons the service is started for, as it reads them from the "serviceStartIntent"
     * extra: the same constants as [ServiceController.StartInfo], which the controller puts there.
     */
    object ServiceAction {
        @JvmField
        val TRACKING = ServiceController.StartInfo.TRACKING

        @JvmField
        val POWER = ServiceController.StartInfo.POWER

        @JvmField
        val MQTT = ServiceController.StartInfo.MQTT
    }
}
