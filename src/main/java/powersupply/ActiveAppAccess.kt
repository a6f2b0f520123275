// How the receivers of this package reach the running application.
package powersupply

import de.mimetro.active.ActiveApp

/** The running application, as the Java callers read it through ActiveApp.Companion. */
internal fun ActiveApp.Companion.getInstance(): ActiveApp = ActiveApp.instance
