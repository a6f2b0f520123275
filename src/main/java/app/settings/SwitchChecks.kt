// The two-argument check that the map settings screen sets its overview map switch with.
package app.settings

import com.google.android.material.switchmaterial.SwitchMaterial

/** Sets the switch to [checked]; without [animate] the thumb jumps to its place at once. */
fun SwitchMaterial.setChecked(checked: Boolean, animate: Boolean) {
    isChecked = checked
    if (!animate) jumpDrawablesToCurrentState()
}
