// The activity the beacon map opens to list a display type's resources: hosts ResourceListFragment.
package de.mimetro.active.gui.beacon_selection

import android.os.Bundle
import app.beacon.ui.ResourceListFragment
import app.gui.base.AbstractActivity
import de.mimetro.active.R

/**
 * Shows one ResourceListFragment. The intent's extras ("displayType", a Beacon2.DisplayType) become
 * the fragment's arguments, where the fragment reads them; the fragment brings its own toolbar.
 */
class ResourceListActivity : AbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_fragment)
        // Only on first creation; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            val fragment = ResourceListFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, fragment)
                .commit()
        }
    }

    companion object {
        /** The extra naming the Beacon2.DisplayType to list; the fragment reads it from its arguments. */
        const val DISPLAY_TYPE = "displayType"
    }
}
