/*
 * Runs the multi-step beacon coupling wizard. The view model comes lazily from
 * ViewModelInitializer, which hands the factory a CategoryUpdater that sets the category from the
 * "EXTRA_TYPE" extra and builds the steps. onCreate installs the layout, launches a coroutine that
 * observes the view model while the activity is started, logs the wizard start, and starts the
 * beacon use case, which onDestroy stops. Back steps through step results, while a save or the
 * close action goes to MainActivity and finishes.
 */
package de.mimetro.active.gui.main.beacons.beacon_management.couple

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsAction
import app.beacon.flow.CoupleBeaconViewModel
import app.beacon.flow.CreateBeaconFlowInfo
import app.beacon.flow.ObserveViewModelCoroutine
import app.beacon.flow.SelectBeaconCategory
import app.beacon.flow.ViewModelFactoryWrapper
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import app.gui.base.AbstractActivity
import app.listeners.PrimaryActionClickListener
import app.tracking.AnalyticsEventType
import app.tracking.AnalyticsParam
import ui.binding.CoupleBeaconFlowBinding
import de.mimetro.active.gui.main.MainActivity
import com.google.android.gms.internal.firebase_auth_api.o1_2

class CoupleBeaconFlowActivity : AbstractActivity() {

    /**
     * ViewModelProvider is scoped to this activity, so later accesses and configuration changes
     * get the same instance. The updater is applied through the factory wrapper.
     */
    val viewModel: CoupleBeaconViewModel by lazy(
        ViewModelInitializer(
             this,
             updater = CategoryUpdater(this)
        )
    )

    val type: SelectBeaconCategory by lazy {
        // A missing extra becomes null, and this non-null cast throws on first read.
        intent.getSerializableExtra("EXTRA_TYPE") as SelectBeaconCategory
    }

    /**
     * Lookups run in the order container, wizard indicator, content, toolbar. The root is cast to
     * LinearLayout before the toolbar lookup, so a wrong root type throws ClassCastException
     * rather than the missing-view error.
     */
    val binding: CoupleBeaconFlowBinding by lazy {
        val view = layoutInflater.inflate(2131492934, null, false)
        var id = 2131296543
        val container = ViewBindings.findChildViewById<android.view.View>(view, 2131296543) as FrameLayout?
        if (container != null) {
            id = 2131296593
            val wizardIndicator = ViewBindings.findChildViewById<android.view.View>(view, 2131296593) as WizardIndicatorView?
            if (wizardIndicator != null) {
                id = 2131296633
                val content = ViewBindings.findChildViewById<android.view.View>(view, 2131296633) as ConstraintLayout?
                if (content != null) {
                    val root = view as LinearLayout
                    id = 2131296995
                    val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, 2131296995)
                    if (toolbarView != null) {
                        val toolbar = toolbarView as Toolbar
                        val toolbarBinding = o1_2(toolbar, toolbar, 0)
                        return@lazy CoupleBeaconFlowBinding(container, wizardIndicator, content, root, toolbarBinding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /** The step shown last; the wizard's step collector reads and writes it. */
    @JvmField var flowInfo: CreateBeaconFlowInfo? = null

    // Goes back to the previous completed step; on the first step the default back behaviour applies
    override fun onBackPressed() {
        val vm = viewModel
        val stepFlow = vm.stepFlow
        val info = stepFlow.value
        val handled: Boolean
        // The current step's result is always removed, and so is the last step in `steps` order
        // that still has a result. For example, with steps [A, B, C], results for A and B, and C
        // showing, C's entry is removed if present, then B's is removed, leaving only A before
        // setSteps rebuilds the flow.
        if (info != null && info.currentStep != 0) {
            val current = stepFlow.value
            val results = vm.stepResults
            if (current != null) {
                val step = current.step
                if (step != null) {
                    results.remove(step)
                }
            }
            val previous = vm.steps.lastOrNull { results.containsKey(it) }
            if (previous != null) {
                results.remove(previous)
            }
            vm.setSteps()
            handled = true
        } else {
            handled = false
        }
        if (handled) {
            return
        }
        // With nothing to undo, the default back behaviour applies.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This first access to binding inflates and checks the layout.
        setContentView(binding.root)

        val toolbar = (binding.toolbarBinding.u as Toolbar).apply {
            // Setting the toolbar as the support action bar before attaching the click listener
            // lets the navigation button reach PrimaryActionClickListener.
            setSupportActionBar(this)
            navigationIcon = getDrawable(2131230923)
        }
        toolbar.setNavigationOnClickListener(PrimaryActionClickListener(3, this))

        // launchWhenStarted runs the block only while the lifecycle is at least STARTED and
        // suspends it while stopped.
        this.lifecycleScope.launchWhenStarted(ObserveViewModelCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

        // The event's type parameter is the view model's type name in lowercase.
        viewModel.analyticsUseCase.track(
            AnalyticsAction(
                AnalyticsEventType.START_COUPLING_WIZARD,
                mapOf(
                    AnalyticsParam.TYPE to viewModel.getType().name.lowercase()
                )
            )
        )

        // Paired with stop() in onDestroy, so the use case runs for the activity's whole lifetime.
        viewModel.beaconUseCase.start()

    }

    override fun onDestroy() {
        viewModel.beaconUseCase.stop()
        super.onDestroy()
    }

    /** The save went through: the wizard closes and the main screen shows. */
    fun onSaveSuccess() = navigateToMain()

    /** The toolbar's close action: the whole coupling flow is left for the main screen. */
    fun finishFlow() = navigateToMain()

    /**
     * Both the save and the close action end here. MainActivity is started with two flags added,
     * then this activity finishes so the wizard is not left in the back stack.
     */
    fun navigateToMain() {

        val intent = Intent(
            this,
            MainActivity::class.java
        )

        intent.addFlags(0x20000000)
        intent.addFlags(0x4000000)

        startActivity(intent)

        finish()
		
    }

    /**
     * Serves as the lazy initializer. It wraps the activity's viewModelFactory together with the
     * updater, then requests the view model from a ViewModelProvider scoped to the activity.
     */
    class ViewModelInitializer(
        private val activity: AbstractActivity,
        private val updater: (CoupleBeaconViewModel) -> Unit
		
    ) : () -> CoupleBeaconViewModel {
        override fun invoke(): CoupleBeaconViewModel {
            val factory = activity.viewModelFactory

            val wrapper = ViewModelFactoryWrapper(
                factory,
                updater
			)

            return ViewModelProvider(
                    activity,
                    wrapper
                ).get(
                        CoupleBeaconViewModel::class.java
					)
		
        }
    }
	
    /**
     * Sets the category, then calls setSteps. Reading activity.type here pulls the intent extra,
     * so creating the view model throws if the extra is absent.
     */
    class CategoryUpdater(
        private val activity: CoupleBeaconFlowActivity
        ) : (CoupleBeaconViewModel) -> Unit {
        override fun invoke(
        vm: CoupleBeaconViewModel
        ) {
            vm.category = activity.type
            vm.setSteps()
		}
	}

    companion object {
        /**
         * Puts the category under "EXTRA_TYPE" as a Serializable, which `type` reads back with
         * getSerializableExtra.
         */
        fun createIntent(selectionActivity: CoupleBeaconCategorySelectionActivity, type: SelectBeaconCategory) : Intent {
            val intent = Intent(
                selectionActivity,
                CoupleBeaconFlowActivity::class.java
			)
            intent.putExtra(
                "EXTRA_TYPE",
                type
			)

            return intent
        }
    }
}
