/*
 * Shows an update tour screen with a toolbar and a floating button, which is the only way out
 * since back presses do nothing. The binding is built by checking required child views one by one
 * and fails with the resource name of the first missing one. A click marks the tour seen through
 * the view model, returns to the main screen and finishes this activity. The view model is built
 * only on that first click.
 */
package de.mimetro.active.gui.updatetour

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.firebase_auth_api.o1_2
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import de.mimetro.active.R
import de.mimetro.active.gui.main.MainActivity
import app.gui.base.AbstractActivity
import ui.binding.FooterBinding
import app.viewmodel3.InitializingViewModelFactory
import app.updatetour.UpdateTourViewModel

class UpdateTourActivity : AbstractActivity() {
    /**
     * Each level stores the next id before looking it up, so when a lookup fails, id names that
     * view. For example, if the first three views exist but the fourth does not, the message names
     * 2131296531. Only the root, the toolbar and the button go into the binding; the other views
     * are just checked for presence.
     */
    private val binding: FooterBinding by lazy {
        val view = layoutInflater.inflate(2131492923, null, false)
        // Id of the required view that is reported if it is missing
        var id = 2131296268
        if (ViewBindings.findChildViewById<ImageView>(view, 2131296268) != null) {
            id = 2131296269
            if (ViewBindings.findChildViewById<TextView>(view, 2131296269) != null) {
                id = 2131296270
                if (ViewBindings.findChildViewById<TextView>(view, 2131296270) != null) {
                    id = 2131296531
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131296531) != null) {
                        id = 2131296532
                        if (ViewBindings.findChildViewById<TextView>(view, 2131296532) != null) {
                            id = 2131296533
                            if (ViewBindings.findChildViewById<TextView>(view, 2131296533) != null) {
                                id = 2131296540
                                if (ViewBindings.findChildViewById<ImageView>(view, 2131296540) != null) {
                                    id = 2131296541
                                    if (ViewBindings.findChildViewById<TextView>(view, 2131296541) != null) {
                                        id = 2131296542
                                        if (ViewBindings.findChildViewById<TextView>(view, 2131296542) != null) {
                                            id = 2131296986
                                            if (ViewBindings.findChildViewById<ImageView>(view, 2131296986) != null) {
                                                id = 2131296987
                                                if (ViewBindings.findChildViewById<TextView>(view, 2131296987) != null) {
                                                    id = 2131296988
                                                    if (ViewBindings.findChildViewById<TextView>(view, 2131296988) != null) {
                                                        id = 2131296996
                                                        val toolbarView = ViewBindings.findChildViewById<View>(view, 2131296996)
                                                        if (toolbarView != null) {
                                                            // A view of another type here fails with
                                                            // ClassCastException instead of the missing-view
                                                            // message.
                                                            val toolbar = toolbarView as Toolbar
                                                            val toolbarBinding = o1_2(toolbar, toolbar, 0)
                                                            val button = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(
                                                                view,
                                                                2131297022
                                                            )
                                                            if (button != null) {
                                                                // return@lazy leaves only the initializer; this is
                                                                // the single success path.
                                                                return@lazy FooterBinding(view as LinearLayout, toolbarBinding, button)
                                                            }
                                                            // Unlike the other levels, the id is set after the
                                                            // failed lookup, with the same effect.
                                                            id = 2131297022
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * A public Lazy whose value is read only in the click handler, so the view model is created on
     * the first click.
     */
    @JvmField val viewModel: Lazy<UpdateTourViewModel> = lazy {
        ViewModelProvider(this, InitializingViewModelFactory(viewModelFactory) { }).get(UpdateTourViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding inflates and checks the layout here, so a missing view throws in
        // onCreate.
        setContentView(binding.root)
        // Lets the sensor choose any of the four orientations.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        (binding.user.u as Toolbar).title = getString(R.string.update_itemsIncluded_headline)
        binding.fab.setOnClickListener {
            // Seen for this version: the splash shows the tour again only after the next version change.
            viewModel.value.tourPreferences.markTourSeen()
            // With CLEAR_TOP, a main activity already in the task is brought forward and the
            // activities above it are closed, rather than a second one being stacked.
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            // Removes the tour so Back from the main screen cannot return to it.
            finish()
        }
    }

    /**
     * There is no super call, so the default back handling never runs.
     */
    override fun onBackPressed() {
        // Back presses are ignored.
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
