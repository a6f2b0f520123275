// The views of layout/progress_panel as CoupledBeaconsFragment reads them through ProgressPanelBinding's plain View fields.
package de.mimetro.active.gui.main.beacons.beacon_management.coupled

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.mimetro.active.R

/** An error or empty panel (firstTag, secondTag) is the root of its own part of the layout. */
internal val View.root: View
    get() = this

/** The retry button inside the error panel (firstTag). */
internal val View.retryButton: View
    get() = findViewById(R.id.retryButton)

/** The title of the empty panel (secondTag). */
internal val View.errorTitle: TextView
    get() = findViewById(R.id.errorTitle)

/** The message of the empty panel (secondTag). */
internal val View.errorMessage: TextView
    get() = findViewById(R.id.errorMessage)

// The footer is the SwipeRefreshLayout around the list; a footer of another layout throws
// ClassCastException here.

internal fun View.setProgressBackgroundColorSchemeResource(colorRes: Int) =
    (this as SwipeRefreshLayout).setProgressBackgroundColorSchemeResource(colorRes)

internal fun View.setColorSchemeResources(vararg colorResIds: Int) =
    (this as SwipeRefreshLayout).setColorSchemeResources(*colorResIds)

internal fun View.setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener) =
    (this as SwipeRefreshLayout).setOnRefreshListener(listener)
