/*
 * Final welcome-tour page that greets the user. While the fragment is resumed, it observes the
 * user from UserViewModel's use case, turns each emission into a UserInfo and wraps it as an
 * Outcome. On success it shows a profile-type icon and a formatted welcome title; failures are
 * only logged. The binding lives between onCreateView and onDestroyView, and the collection job
 * lives between onResume and onPause.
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
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.gui.base.AbstractFragment
import app.labels.UserProfile
import app.labels.toStringRes
import app.logging.Logger2
import app.viewmodel2.Outcome
import app.viewmodel2.asResultFlow
import de.mimetro.active.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.binding.HeaderBinding

class WelcomeTourDoneFragment : AbstractFragment() {

    private var binding: HeaderBinding? = null

    /**
     * Coroutine started in onResume, kept so that onPause can cancel it and so that onResume never
     * leaves two collections running.
     */
    private var userJob: Job? = null

    /**
     * The first read happens inside the coroutine started in onResume, so the store is chosen at
     * that point.
     */
    private val viewModel: UserViewModel by lazy {
        val owner = activity
        if (owner != null) {
            ViewModelProvider(
                owner.viewModelStore,
                UserViewModelFactory(
                    viewModelFactory
                ) {}
            ).get(UserViewModel::class.java)
        } else {
            ViewModelProvider(
                this,
                LocalUserViewModelFactory(
                    viewModelFactory
                ) {}
            ).get(UserViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131492977, container, false)
        // Each view the layout must contain; the first missing one is reported by its resource name
        var id = 2131297060
        val titleText = ViewBindings.findChildViewById<TextView>(view, id)
        if (titleText != null) {
            id = 2131297061
            val iconView = ViewBindings.findChildViewById<ImageView>(view, id)
            if (iconView != null) {
                id = 2131297062
                // The third view is required by the layout but is not kept in the binding.
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    val root = view as ScrollView
                    binding = HeaderBinding(root, titleText, iconView)
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onPause() {
        userJob?.cancel()
        userJob = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Collection runs in the fragment's lifecycle scope and is cancelled when the fragment
        // pauses; launchIn(this) ties the flow to that coroutine.
        userJob?.cancel()
        // launchWhenResumed also suspends the block whenever the lifecycle drops below RESUMED.
        userJob = lifecycleScope.launchWhenResumed {
            UserFlowMapper(viewModel.userUseCase.observe()).asResultFlow().onEach { sourceResult ->
                when (sourceResult) {
                    is Outcome.OutcomeSuccess -> {
                        val user = sourceResult.value
                        // PERSON shows the avatar drawable; every other profile type shows the
                        // community drawable.
                        binding!!.iconView.setImageResource(if (user.profile.type == UserProfile.Type.PERSON) R.drawable.avatar else R.drawable.community)
                        val type = getString(user.profile.type.toStringRes())
                        // The format arguments are passed as the display name first and the type
                        // label second, so the string resource's placeholders must take them in
                        // that order.
                        binding!!.titleText.text = String.format(
                            getString(R.string.welcome_tour_welcome),
                            user.displayName.value, type
                        )
                    }
                    is Outcome.OutcomeFailure -> {
                        // On failure the views keep whatever they showed before.
                        Logger2.e(sourceResult.error, "Could not load User in WelcomeTour")
                    }
                }
            }.launchIn(this)
        }
    }

    companion object Companion
}
