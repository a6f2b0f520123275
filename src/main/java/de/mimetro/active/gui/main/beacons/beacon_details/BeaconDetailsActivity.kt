/*
 * Hosts the beacon details screen. It inflates a layout holding a content frame and a toolbar,
 * sets the toolbar's title and navigation icon, and puts a BeaconDetailsFragment into the content
 * frame, passing along the "BEACON_EXTRA" string from the launching intent. As a PageStateListener
 * it receives the page callbacks. Only clear and closePage have an effect, which is to finish the
 * activity; every other callback does nothing or goes to a handler with an empty body.
 */
package de.mimetro.active.gui.main.beacons.beacon_details

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.beacon.Beacon
import app.beacon3.Result
import androidx.viewbinding.ViewBindings
import app.gui.base.AbstractActivity
import app.listeners.SecondaryActionClickListener
import app.main.viewmodel.PageStateListener
import ui.binding.AuthBinding
import com.yalantis.ucrop.R
import com.google.android.gms.internal.firebase_auth_api.o1_2

class BeaconDetailsActivity : AbstractActivity(), PageStateListener {

    /**
     * The layout is inflated on first access, which happens in onCreate. The content frame and the
     * toolbar must both exist, and `id` always holds the view being looked up, so the
     * NullPointerException names the missing one. The root is cast to ConstraintLayout, so any
     * other root type throws ClassCastException. Only the toolbar binding is kept.
     */
    private val binding: AuthBinding by lazy {
        val view = layoutInflater.inflate(2131492914, null, false)
        var id = R.id.content
        if (ViewBindings.findChildViewById<android.view.View>(view, R.id.content) as FrameLayout? != null) {
            id = 2131296995
            val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, 2131296995)
            if (toolbarView != null) {
                val toolbar = toolbarView as Toolbar
                val toolbarBinding = o1_2(toolbar, toolbar, 0)
                view as ConstraintLayout
                return@lazy AuthBinding(toolbarBinding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar is not yet attached, so its rootView is the top of the inflated layout, and
        // the whole layout becomes the content view.
        setContentView((binding.toolbarBinding.u as Toolbar).rootView)

        val toolbar = binding.toolbarBinding.u as Toolbar
        toolbar.setTitle(getString(2131886176))
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, 2131230923)
        toolbar.setNavigationOnClickListener(SecondaryActionClickListener(1, this))

        val beaconExtra = intent.getStringExtra("BEACON_EXTRA")

        // Without the extra, no fragment is added and the screen shows only the toolbar.
        if (beaconExtra != null) {
            val beaconDetailsFragment = BeaconDetailsFragment()
            val bundle = Bundle()
            bundle.putString("BEACON_EXTRA", beaconExtra)
            beaconDetailsFragment.setArguments(bundle)

            supportFragmentManager.beginTransaction()
                .replace(R.id.content, beaconDetailsFragment, null)
                .commit()
        }
    }

    override fun closePage() {
        finish()
    }

    /**
     * The handlers from here to showLoading have empty bodies, so actions, selection, list updates
     * and loading state change nothing on this screen.
     */
    override fun onPrimaryAction() {
    }

    override fun onSecondaryAction() {
    }

    override fun onBeaconSelected(beacon: Beacon) {
    }

    override fun onBeaconListUpdated(event: Result<List<Beacon>>) {
    }

    override fun showLoading(show: Boolean) {
    }

    // PageStateListener under the names the details fragment calls: clearing the page closes it,
    // selection and loading go to the handlers above, refresh and enabled state do nothing here.
    override fun clear() = closePage()

    override fun refresh() = Unit

    override fun select(beacon: Beacon) = onBeaconSelected(beacon)

    override fun setEnabled(enabled: Boolean) = Unit

    /**
     * Generics are erased at runtime, so this unchecked cast from the `out` projection cannot fail
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showItems(result: Result<out List<Beacon>>) = onBeaconListUpdated(result as Result<List<Beacon>>)

    /**
     * The no-argument form forwards as showLoading(true), which is empty above.
     */
    override fun showLoading() = showLoading(true)

    companion object {
    }
}
