/*
 * Static second welcome-tour page: it inflates welcome_second_pager_view into the container
 * without attaching it, with no state, listeners or view model.
 */
package app.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.mimetro.active.R

class WelcomeTourSecondPageFragment : Fragment() {

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.welcome_second_pager_view, container, false)
}
