package de.mimetro.active.gui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.gui.base.AbstractActivity
import app.listeners.AnalyticsViewModel
import app.listeners.PrimaryActionClickListener
import app.listeners.SecondaryActionClickListener
import app.listeners.ViewModelFactoryWrapper
import ui.binding.AnalyticsOptInBinding

/**
 * Asks once whether anonymous usage data may be sent. "Accept all" turns tracking on, "Save
 * selection" stores what the switch shows; both mark the question answered and close the screen.
 */
class AnalyticsOptInActivity : AbstractActivity() {

    /** Read by the click listeners as a field. */
    @JvmField
    val viewModelLazy: Lazy<AnalyticsViewModel> = lazy {
        ViewModelProvider(this, ViewModelFactoryWrapper(viewModelFactory) { }).get(AnalyticsViewModel::class.java)
    }

    lateinit var binding: AnalyticsOptInBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnalyticsOptInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnAcceptAll.setOnClickListener(PrimaryActionClickListener(0, this))
        binding.btnSaveSelection.setOnClickListener(SecondaryActionClickListener(0, this))
    }

    /** The question must be answered with one of the buttons. */
    @Deprecated("Back is disabled on this screen")
    override fun onBackPressed() {
    }
}
