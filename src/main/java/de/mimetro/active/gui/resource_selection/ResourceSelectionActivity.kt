/*
 * Hosts one fragment container and starts it on the supply overview. Later screens are swapped in
 * through showFragment, whose backward flag picks the slide direction and whether the back stack
 * is kept or cleared. Back presses first pop that stack and only leave the activity once it is
 * empty. The view model is built from the launching intent's extras, or from an empty Bundle when
 * there are none.
 */
package de.mimetro.active.gui.resource_selection

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import de.mimetro.active.R
import ui.binding.FramePairBinding
import app.gui.base.AbstractActivity
import app.gui.base.AbstractFragment
import app.resources.ResourceSelectionViewModel
import app.resources.ResourceSelectionViewModelFactory
import app.resourceselection.overview.SupplyOverviewFragment

class ResourceSelectionActivity : AbstractActivity() {
    /**
     * Inflated without a parent; the root is cast to FrameLayout and passed as both binding
     * arguments.
     */
    private val binding: FramePairBinding by lazy {
        val view = layoutInflater.inflate(2131493046, null, false)
            ?: throw NullPointerException("rootView")
        val layout = view as FrameLayout
        FramePairBinding(layout, layout)
    }

    private val viewModel: ResourceSelectionViewModel by viewModels {
        ResourceSelectionViewModelFactory(this, intent.extras ?: Bundle(), this)
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0)
            supportFragmentManager.popBackStack()
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Reading the property forces the lazy view model to be created during onCreate.
        viewModel
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the shown fragment itself.
        if (savedInstanceState == null) {
            showFragment(SupplyOverviewFragment(), backward = false)
        }
    }

    @SuppressLint("CommitTransaction")
    fun showFragment(fragment: AbstractFragment, backward: Boolean) {
        val current = supportFragmentManager.findFragmentById(binding.frameB.id)
        if (current != null && backward)
            // Going backward empties the whole stack and adds no entry, so Back then leaves the
            // activity. For example, overview, A and B shown forward leave two entries, and going
            // backward to C leaves zero.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val transaction = supportFragmentManager.beginTransaction()
        if (current != null)
            if (backward)
                transaction.setCustomAnimations(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            else {
                // Only forward moves with a current fragment push an entry; the first fragment is
                // shown with no animation and no entry.
                transaction.addToBackStack(null)
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
            }
        transaction.replace(binding.frameB.id, fragment)
        transaction.commit()
    }

    companion object
}
