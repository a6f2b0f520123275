// Facts about the device the map runs on.
package app.map

import android.content.Context

class DeviceInfo(private val context: Context) {

    /** A tablet is a screen at least 600dp wide on its shorter side. */
    fun isTablet(): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
