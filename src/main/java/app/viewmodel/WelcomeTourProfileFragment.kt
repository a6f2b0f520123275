// The welcome tour's profile page as ClickHandler's continue action reads it: the chosen type and the host to tell.
package app.viewmodel

import androidx.fragment.app.Fragment
import app.labels.UserProfile

abstract class WelcomeTourProfileFragment : Fragment() {

    /** The profile type the user checked, or null while none is. */
    abstract val selectedProfile: UserProfile.Type?

    /** Implemented by the activity hosting the page. */
    interface WelcomeTourProfileFragmentListener {
        fun onProfileSelected(profile: UserProfile.Type)
    }
}
