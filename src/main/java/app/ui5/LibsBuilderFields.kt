// Names ClickHandler kind 10 (the inlined LibsBuilder.start()) reads on AboutLibraries' LibsBuilder, mapped to the served 10.5.2 builder.
package app.ui5

import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.ui.LibsActivity

/** The licences screen's title; the served builder sends it as ABOUT_LIBRARIES_TITLE. */
var LibsBuilder.title: String?
    get() = activityTitle
    set(value) {
        activityTitle = value
    }

/**
 * The flag set right after the title. The served builder has no title flag. It is a plain boolean
 * field (the version and licence flags go through setters and stay calls), taken to be the licence
 * dialog flag: a tapped licence opens in a dialog.
 */
var LibsBuilder.showTitle: Boolean
    get() = showLicenseDialog
    set(value) {
        showLicenseDialog = value
    }

/** The screen the served builder starts, as its own intent(context) does. */
val LibsBuilder.activityClass: Class<LibsActivity>
    get() = LibsActivity::class.java

/**
 * R.string field names for auto-detection. The served builder keeps none: it reads the libraries
 * from the bundled raw resource aboutlibraries, so the list is always empty.
 */
val LibsBuilder.fields: Array<String>
    get() = emptyArray()
