/*
 * Shows a list of Element objects taken from the fragment arguments in a RecyclerView, handing
 * them to ElementsList when the view is created.
 */
package app.ui.elements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import d8.Element

import de.mimetro.active.R

import java.util.ArrayList

class ElementsFragment : Fragment() {
    var elements: ArrayList<Element>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Each entry is cast to Element and copied into a new ArrayList. A missing key leaves
            // elements null, and an entry of another type throws.
            elements = (it.get(ARG_ELEMENTS) as ArrayList<*>?)
                ?.map { element -> element as Element }
                ?.let { list -> ArrayList(list) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_elements, container, false)

        // elements is still null here when no list was passed in. ElementsList gets the
        // application context rather than the activity.
        ElementsList(view.findViewById(R.id.recyclerView), elements, requireActivity().applicationContext)

        return view
    }

    companion object {
        private const val ARG_ELEMENTS = "elements"
    }
}
