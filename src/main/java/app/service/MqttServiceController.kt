/*
 * Controls the MQTT service through Android system APIs. start does nothing when the service
 * already runs and otherwise launches it in the foreground with the start info. stop asks the
 * system to stop it, and isCharging reads the current plug state.
 */
package app.service

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import de.mimetro.active.network.mqtt.MqttService
import timber.log.Timber

class MqttServiceController constructor(private val context: Context) : ServiceController {
    override fun start(startInfo: ServiceController.StartInfo) {
        val mngr = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var alreadyRunning = false
        // The loop keeps scanning after a match, and any running service whose class name equals
        // MqttService's sets the flag.
        mngr.getRunningServices(Int.MAX_VALUE).forEach {
            if (it.service.className == MqttService::class.java.name) {
                alreadyRunning = true
            }
        }
        if (alreadyRunning) {
            Timber.Forest.i("oneService service was running, do not start it")
            return
        }
        val intent = Intent(context, MqttService::class.java)
        intent.putExtra("serviceStartIntent", startInfo)
        // A service started this way must call startForeground soon after starting, or the system
        // stops it.
        context.startForegroundService(intent)
    }

    override fun isCharging(): Boolean {
        val ifilter: IntentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Passing a null receiver only returns the sticky battery broadcast, so there is nothing
        // to unregister later.
        val batteryStatus: Intent? = context.registerReceiver(null, ifilter)
        val status: Int? = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        // When the device is unplugged, or no broadcast is returned, none of the three plug types
        // match and the result is false.
        val charging: Boolean = status?.equals(BatteryManager.BATTERY_PLUGGED_AC) == true ||
                status?.equals(BatteryManager.BATTERY_PLUGGED_USB) == true ||
                status?.equals(BatteryManager.BATTERY_PLUGGED_WIRELESS) == true
        return charging
    }

    override fun stop() {
        context.stopService(Intent(context, MqttService::class.java))
    }
}
