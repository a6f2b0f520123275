package app.service

import service.ServiceStateFactory

/** Starts and stops the foreground service that tracks and uploads, and tells whether the device charges. */
interface ServiceController : ServiceStateFactory {
    fun start(startInfo: StartInfo)

    fun isCharging(): Boolean

    fun stop()

    /** Why the service is started; it travels to the service as the "serviceStartIntent" extra. */
    enum class StartInfo {
        TRACKING,
        POWER,
        MQTT,
    }
}
