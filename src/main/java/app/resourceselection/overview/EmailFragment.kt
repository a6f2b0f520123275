// The fragment type that ClickHandler kind 12 casts its target to; its click runs verifyEmail in the fragment's lifecycle scope.
package app.resourceselection.overview

import androidx.fragment.app.Fragment

/**
 * Nothing in the app builds ClickHandler kind 12 or a screen of this type, so only the member the
 * click calls is declared: a screen that offers the check extends this class and implements it.
 */
abstract class EmailFragment : Fragment() {

    /** Checks the e-mail address the screen holds; called from the click in lifecycleScope. */
    abstract suspend fun verifyEmail()
}
