/*
 * Holds a fixed array of explicit intents, each naming one vendor activity by package and class,
 * and a check of whether the device can start a given intent. component builds each entry with no
 * action or data, so resolution depends on the named component alone. Walking intents and keeping
 * the entries that pass canResolve gives what this device supports.
 */
package menuitems

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * Vendor screens where the user lets the app start on its own and keep running in the background.
 * Only those that [canResolve] on the device are offered.
 */
object ManufacturerIntents {
    @JvmField
    val intents: Array<Intent> = arrayOf(
        component("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        component("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
        component("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
        component("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        component("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
        component("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
        component("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
        component("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"),
        component("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        component("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"),
        component("com.htc.pitroad", "com.htc.pitroad.landingpage.activity.LandingPageActivity"),
        component("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity"),
    )

    /** True when some activity on the device handles [intent]. */
    @JvmStatic
    fun canResolve(context: Context, intent: Intent): Boolean =
        context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null

    /**
     * resolveActivity returns null for this intent when the named package or activity is not
     * installed, and canResolve reports that as false.
     */
    private fun component(packageName: String, className: String): Intent =
        Intent().setComponent(ComponentName(packageName, className))
}
