/*
 * Hosts the map settings screen: on first creation it places a navigation host built from the map
 * settings graph into the content container, and going back closes it with a fade-out exit
 * animation.
 */
package de.mimetro.active.gui.main.map

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.NavHostFragment
import app.gui.base.AbstractActivity
import app.settings.MapSettingsFragment
import de.mimetro.active.R

class MapSettingsActivity : AbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_fragment)
        // Only on a fresh start; after recreation the fragment manager restores the existing host
        // and its navigation state.
        if (savedInstanceState == null) {
            val fragment = NavHostFragment.create(R.navigation.map_settings_navigation)
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            ft.replace(R.id.content, fragment)
            ft.commit()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.fade_out)
    }
}
