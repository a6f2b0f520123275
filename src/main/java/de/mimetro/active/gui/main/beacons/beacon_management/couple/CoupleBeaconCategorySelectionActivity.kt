/*
 * Shows the screen for choosing how to couple a beacon. A layout with three clickable frames and a
 * toolbar is inflated and bound in one pass inside onCreate. Each lookup records its id, so a
 * missing view throws a NullPointerException naming it before setContentView runs. Each frame and
 * the toolbar's navigation button get a click handler built with this activity.
 */
package de.mimetro.active.gui.main.beacons.beacon_management.couple

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import app.gui.base.AbstractActivity
import app.listeners.PrimaryActionClickListener
import app.listeners.SecondaryActionClickListener
import app.ui.clicks.AlternateClickHandler
import app.ui.clicks.ClickHandler
import com.google.android.gms.internal.firebase_auth_api.o1_2

class CoupleBeaconCategorySelectionActivity : AbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131492933, null, false)
        var id = 2131296637
        val startManualBeaconCoupling = ViewBindings.findChildViewById<android.view.View>(view, 2131296637) as FrameLayout?
        if (startManualBeaconCoupling != null) {
            id = 2131296763
            val startAutoBeaconCoupling = ViewBindings.findChildViewById<android.view.View>(view, 2131296763) as FrameLayout?
            if (startAutoBeaconCoupling != null) {
                id = 2131296937
                val startAutoBeaconCouplingDop = ViewBindings.findChildViewById<android.view.View>(view, 2131296937) as FrameLayout?
                if (startAutoBeaconCouplingDop != null) {
                    id = 2131296995
                    val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, 2131296995)
                    if (toolbarView != null) {
                        val toolbarBinding = o1_2.a(toolbarView)

                        // The layout root must be a LinearLayout, or this cast throws after all
                        // the child lookups have passed.
                        setContentView(view as LinearLayout)

                        val toolbar = toolbarBinding.u as Toolbar

                        toolbar.apply {
                            setTitle(getString(2131886252))
                            navigationIcon = getDrawable(2131230923)
                        }

                        // Every handler receives this activity and a numeric first argument passed
                        // as is. The toolbar uses a different listener class and argument from the
                        // three frames.
                        toolbar.setNavigationOnClickListener(PrimaryActionClickListener(2, this))

                        startAutoBeaconCoupling.setOnClickListener(
                            SecondaryActionClickListener(
                                3, this
                            )
                        )

                        startManualBeaconCoupling.setOnClickListener(
                            ClickHandler(
                                3, this
                            )
                        )

                        startAutoBeaconCouplingDop.setOnClickListener(
                            AlternateClickHandler(
                                3, this
                            )
                        )
                        // Returning here skips the throw, which is reached only when some lookup
                        // failed.
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    companion object {
	}
}
