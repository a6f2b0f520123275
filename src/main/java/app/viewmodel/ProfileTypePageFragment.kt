/*
 * Welcome-tour page that lets the user choose a profile type from a radio group of three options
 * and confirm it with a continue button. The choice is held in profileType, which the parent class
 * reads through selectedProfile, and it survives recreation through the saved-instance bundle.
 * Lifecycle order matters: onCreate checks the host activity, onCreateView builds the binding,
 * onActivityCreated restores the choice and wires the listeners, and onDestroyView drops the
 * binding.
 */
package app.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui.clicks.ClickHandler
import app.labels.UserProfile
import app.pages.FragmentBeaconMapBinding
import com.google.android.material.button.MaterialButton

class ProfileTypePageFragment : WelcomeTourProfileFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and the !! reads below depend on that
     * window.
     */
    @JvmField var binding: FragmentBeaconMapBinding? = null

    /**
     * Null until a type is chosen or restored; as a public field it can be assigned from outside
     * this class.
     */
    @JvmField var profileType: UserProfile.Type? = null

    override val selectedProfile: UserProfile.Type?
        get() = profileType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131492979, container, false)
        // Each view the layout must contain; the first missing one is reported by its resource name
        var id = 2131297043
        val titleText = ViewBindings.findChildViewById<TextView>(view, id)
        if (titleText != null) {
            id = 2131297044
            val firstOption = ViewBindings.findChildViewById<RadioButton>(view, id)
            if (firstOption != null) {
                id = 2131297045
                val image = ViewBindings.findChildViewById<ImageView>(view, id)
                if (image != null) {
                    id = 2131297046
                    val secondOption = ViewBindings.findChildViewById<RadioButton>(view, id)
                    if (secondOption != null) {
                        id = 2131297047
                        val profileTypeGroup = ViewBindings.findChildViewById<RadioGroup>(view, id)
                        if (profileTypeGroup != null) {
                            id = 2131297048
                            val continueButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                            if (continueButton != null) {
                                id = 2131297049
                                val thirdOption = ViewBindings.findChildViewById<RadioButton>(view, id)
                                if (thirdOption != null) {
                                    id = 2131297050
                                    val descriptionText = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (descriptionText != null) {
                                        // A root that is not a LinearLayout fails here with a
                                        // ClassCastException.
                                        val root = view as LinearLayout
                                        binding = FragmentBeaconMapBinding(
                                            root, titleText, firstOption, image, secondOption,
                                            profileTypeGroup, continueButton, thirdOption, descriptionText
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the references to the destroyed views; any later binding!! access throws a
        // NullPointerException until onCreateView runs again.
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The key is written only when a type was chosen, so its absence leaves profileType
        // unchanged.
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_INSTANCE_TYPE)) {
            val saveInstanceType = savedInstanceState.getSerializable(SAVED_INSTANCE_TYPE)
            // A value of another type stored under this key throws a ClassCastException.
            profileType = saveInstanceType as UserProfile.Type
        }

        // onActivityCreated follows onCreateView, so binding is set here.
        binding!!.continueButton.setOnClickListener(
            ClickHandler(13, this)
        )

        binding!!.profileTypeGroup.setOnCheckedChangeListener(
            OptionCheckedListener(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws IllegalStateException with this message when the activity does not implement the
        // listener, including when no activity is attached.
        check(activity is WelcomeTourPageListener) {
            "Activity hosting welcome tour pages should implement WelcomeTourViewPageListener"
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Nothing is stored while no type is chosen, which is what the containsKey check on
        // restore relies on.
        profileType?.let { outState.putSerializable(SAVED_INSTANCE_TYPE, it) }
    }

    companion object {
        private const val SAVED_INSTANCE_TYPE = "profileTypeSaveInstanceType"
    }

    interface WelcomeTourPageListener : WelcomeTourProfileFragment.WelcomeTourProfileFragmentListener {
        fun onProfileTypeSelected(profileType: UserProfile.Type)

        /** The continue button's selection reaches the host as [onProfileTypeSelected]. */
        override fun onProfileSelected(profile: UserProfile.Type) = onProfileTypeSelected(profile)
    }
}
