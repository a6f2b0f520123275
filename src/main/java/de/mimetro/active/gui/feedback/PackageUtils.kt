// Sets the enabled state of an app component, as the review flow needs its dialog activity enabled.
package de.mimetro.active.gui.feedback

import android.content.ComponentName
import android.content.pm.PackageManager

object PackageUtils {

    /**
     * Sets [state] (a PackageManager.COMPONENT_ENABLED_STATE_* value) for [component]. The app
     * is not killed by the change.
     */
    @JvmStatic
    fun setComponentEnabledState(packageManager: PackageManager, component: ComponentName, state: Int) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP)
    }
}
