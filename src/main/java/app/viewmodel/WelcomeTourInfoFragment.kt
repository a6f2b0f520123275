/*
 * Welcome-tour info page showing a button, an image and two texts, where a click on the button is
 * handled by a PrimaryActionClickListener that receives this fragment. The WelcomeTourViewModel
 * comes from the hosting activity's store when an activity is attached, so it is shared with that
 * activity's other screens; otherwise it is scoped to this fragment. The binding exists only
 * between onCreateView and onDestroyView.
 */
package app.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.gui.base.AbstractFragment
import app.listeners.PrimaryActionClickListener
import app.options.ListeningViewModelFactory
import app.screens.WelcomeTourInfoBinding
import app.viewmodel3.InitializingViewModelFactory
import app.welcome.WelcomeTourViewModel
import com.google.android.material.button.MaterialButton

internal class WelcomeTourInfoFragment : AbstractFragment() {

    private var binding: WelcomeTourInfoBinding? = null

    /**
     * Resolved lazily on the first read, whether that read is direct or goes through
     * viewModelLazy.
     */
    private val viewModel: WelcomeTourViewModel by lazy {
        val owner = activity
        if (owner != null) {
            ViewModelProvider(
                owner.viewModelStore,
                InitializingViewModelFactory(viewModelFactory) {}
            ).get(WelcomeTourViewModel::class.java)
        } else {
            ViewModelProvider(
                this,
                ListeningViewModelFactory(viewModelFactory) {}
            ).get(WelcomeTourViewModel::class.java)
        }
    }

    /** The same view model, for PrimaryActionClickListener, which reads it through this field. */
    @JvmField
    val viewModelLazy: Lazy<WelcomeTourViewModel> = lazy { viewModel }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131492975, container, false)
        // Each view the layout must contain; the first missing one is reported by its resource name
        var id = 2131297052
        val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (button != null) {
            id = 2131297053
            val text = ViewBindings.findChildViewById<TextView>(view, id)
            if (text != null) {
                id = 2131297054
                val image = ViewBindings.findChildViewById<ImageView>(view, id)
                if (image != null) {
                    id = 2131297055
                    val secondText = ViewBindings.findChildViewById<TextView>(view, id)
                    if (secondText != null) {
                        // A root that is not a ScrollView fails here with a ClassCastException.
                        val root = view as ScrollView
                        binding = WelcomeTourInfoBinding(root, button, text, image, secondText, 4)
                        return root
                    }
                }
            }
        }
        // Reached only after some lookup returned null, and id then holds that view's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the destroyed views; binding!! would throw until onCreateView runs again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs right after onCreateView returns, so binding is non-null here.
        binding!!.button.setOnClickListener(PrimaryActionClickListener(16, this))
    }

    companion object
}
