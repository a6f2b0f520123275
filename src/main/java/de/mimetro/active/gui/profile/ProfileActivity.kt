/*
 * Shows the user's profile. After the view binding is inflated and the toolbar gets a title, a
 * close icon and a click handler, a coroutine tied to the activity lifecycle asks the view model
 * whether a profile exists. If one does, it fills in name, farm and street from the first loaded
 * settings entry; otherwise it hides the second category and the progress line. The view model is
 * built lazily through the injected factory, and finishing slides the screen out to the top.
 */
package de.mimetro.active.gui.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.gui.base.AbstractActivity
import app.listeners.PrimaryActionClickListener
import app.profile.flow.ProfileViewModel
import app.profile.flow.ViewModelFactoryWrapper
import app.ui.clicks.ClickHandler2
import androidx.core.content.ContextCompat
import de.mimetro.active.R
import kotlinx.coroutines.launch
import ui.binding.ProfileBinding

class ProfileActivity : AbstractActivity() {

    lateinit var binding: ProfileBinding
    @JvmField val viewModel: Lazy<ProfileViewModel> = lazy { ViewModelProvider(this, ViewModelFactoryWrapper(viewModelFactory) {
    }).get(ProfileViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarBinding.toolbar.title = getString(R.string.title_activity_profile)
        binding.toolbarBinding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_icon_close)
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(ClickHandler2(7, this))
        // The launch is cancelled with the lifecycle, so the views are not touched after the
        // activity is destroyed.
        lifecycleScope.launch {
            if (viewModel.doesProfileExist()) {
                val settings = viewModel.loadProfileSettings()
                // Only the first entry is read, so this assumes the load returns at least one.
                binding.tvName.text = settings[0].name
                binding.tvFarmTitle.text = settings[0].farmTitle
                binding.tvStreetTitle.text = settings[0].streetTitle
            } else {
                binding.tvSecondCategory.visibility = View.INVISIBLE
                binding.pbLine.visibility = View.INVISIBLE
            }
        }
        binding.fab.setOnClickListener(PrimaryActionClickListener(10, this))
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_top)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
