package app.service

/** What screens and receivers use to run the foreground service; workspace.WorkspaceStore is it under the logout screen's name. */
open class AppServiceUtil(private val controller: ServiceController) {

    /** True while the device is on external power (AC, USB or wireless). */
    val isPowerConnected: Boolean
        get() = controller.isCharging()

    /** Starts the service for [type]; a request while it already runs is ignored. */
    fun startService(type: ServiceType) {
        controller.start(ServiceController.StartInfo.valueOf(type.name))
    }

    fun start(type: ServiceType) = startService(type)

    fun stopService() {
        controller.stop()
    }

    /** The reasons the service can be started for, in the same order as [ServiceController.StartInfo]. */
    enum class ServiceType {
        TRACKING,
        POWER,
        MQTT,
    }
}
