// Screen to choose which cultures' fields the map shows; opened from the map settings.
package app.cultures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gui.base.AbstractFragment
import app.listeners.SecondaryActionClickListener
import com.google.android.material.button.MaterialButton
import de.mimetro.active.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A list of the cultures and a save button; a tap on a culture toggles it and the button stores
 * the selection and closes the screen.
 */
class CultureSelectFragment : AbstractFragment() {

    private val viewModel by viewModels<CultureSelectViewModel> { viewModelFactory }

    private val adapter = CultureAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = RecyclerView(context).apply {
            id = android.R.id.list
            layoutManager = LinearLayoutManager(context)
            adapter = this@CultureSelectFragment.adapter
        }
        val save = MaterialButton(context).apply {
            setText(R.string.overview_save)
            setOnClickListener(SecondaryActionClickListener(6, this@CultureSelectFragment))
        }
        // Opens over the map settings (in their content container), which it covers and takes the
        // touches of.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.color.white)
            isClickable = true
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(save, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.onItemClick = { viewModel.toggle(it) }
        viewModel.cultures
            .onEach { adapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** Stores the chosen cultures and goes back to the map settings. */
    fun saveSelection() {
        viewModel.save()
        parentFragmentManager.popBackStack()
    }
}
