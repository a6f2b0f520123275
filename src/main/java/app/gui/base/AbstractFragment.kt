/*
 * Base fragment that pulls its view model factory and tracking gateway straight from the app
 * component in onCreate. It returns that factory as the default, so view models created without an
 * explicit factory use the app's one. It also reports whether any nested child fragment holds back
 * stack entries, and it refreshes the host activity each time the fragment is shown again.
 */
package app.gui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import de.mimetro.active.ActiveApp
import de.mimetro.active.R
import app.usecase.TrackingGateway
import javax.inject.Inject
import app.ui3.refresh
import dagger.internal.Preconditions
import o8.AppComponent

abstract class AbstractFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dataRepository: TrackingGateway

    val isTablet by lazy {
        requireActivity().resources.getBoolean(R.bool.isTablet)
    }

    // True if any nested child fragment (at any depth) or this fragment's child manager has back stack entries
    fun hasChildBackStack(): Boolean {
        // Each AbstractFragment child recurses into its own children. For example, a grandchild
        // with one back stack entry makes this return true.
        return childFragmentManager.fragments.any {
            (it is AbstractFragment && it.hasChildBackStack()) ||
                it.childFragmentManager.backStackEntryCount > 0
        } || childFragmentManager.backStackEntryCount > 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = ActiveApp.instance.appComponent as AppComponent
        viewModelFactory = appComponent.viewModelFactoryProvider.get()
        val trackingGateway = appComponent.appModule.trackingGateway()
        // Fails right away if the component yields null, instead of storing null in the lateinit
        // field.
        Preconditions.checkNotNullFromComponent(trackingGateway)
        dataRepository = trackingGateway
    }

    /** Fragments that ask for the default factory get the app's view model factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // activity is null when the fragment is detached, and then no refresh happens.
            activity?.refresh()
        }
    }
}
