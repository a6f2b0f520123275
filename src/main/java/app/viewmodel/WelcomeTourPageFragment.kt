/*
 * Static welcome-tour page: it only inflates welcome_pager_view into the container without
 * attaching it, and it keeps no state or listeners.
 */
package app.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.mimetro.active.R

class WelcomeTourPageFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.welcome_pager_view, container, false)

    companion object
}
