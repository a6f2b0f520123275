// Host of the field search, which the map's search button opens: no screen of the app hosts
// FieldSearchFragment, and a pick there finishes the activity it runs in.
package app.fieldlist

import android.os.Bundle
import app.gui.base.AbstractActivity
import de.mimetro.active.R

/**
 * Shows the field search on its back stack: its up arrow and back pop it (ClickHandler kind 9,
 * BackPressCallback), which closes this screen.
 */
class FieldSearchActivity : AbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_fragment)
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) finish()
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, FieldSearchFragment())
                .addToBackStack(null)
                .commit()
        }
    }
}
