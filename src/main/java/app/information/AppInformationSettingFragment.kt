/*
 * A settings screen that shows app, connection and account details, with switches for two settings
 * and shortcuts to the device's power-management screens. onCreateView looks up every required
 * child view by hand, builds the binding from them, and sets up the profile-dependent row and the
 * power-manager shortcut. onViewCreated, which needs that binding, wires the toolbar and both
 * switches and feeds several view-model streams into their labels. A second path lets callers
 * refresh four rows: showLoading, the loadInfo overloads and needsRefresh, with
 * TrackingStateHandler setting needsRefresh back to true after four reports. Both paths share one
 * CompositeDisposable.
 */
package app.information

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.toLiveData
import androidx.viewbinding.ViewBindings
import app.R
import app.beacon3.Result
import app.gui.base.AbstractFragment
import app.listeners.SecondaryActionClickListener
import app.labels.ProfileLabel
import app.ui3.getHomeAsUpIcon
import app.viewmodel2.Outcome
import app.viewmodel2.asResultFlow
import app.viewmodel2.toPagingFlow
import de.mimetro.active.gui.view.SettingAppInfoLabel
import de.mimetro.active.gui.view.SettingAppSwitchLabel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import menuitems.ManufacturerIntents
import menuitems.MenuSnackbar
import timber.log.Timber
import ui.binding.AppInformationSettingBinding
import ui.binding.AppToolbarBinding

/**
 * The view lifecycle sets up everything; the public members below serve the refresh action.
 */
class AppInformationSettingFragment : AbstractFragment() {

    /**
     * Set once in onCreateView and never cleared here; most code after that reads it with !!, so
     * it must not run before onCreateView.
     */
    @JvmField var binding: AppInformationSettingBinding? = null
    /**
     * Scoped to this fragment and built by the viewModelFactory inherited from AbstractFragment,
     * so it outlives view recreation.
     */
    val viewModel by viewModels<AppInformationSettingViewModel> { viewModelFactory }
    /**
     * Disposed both on the first power change and in onDestroy. Once an RxJava CompositeDisposable
     * is disposed, anything added to it later is disposed at once.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Starts true, so the action text is usable until a power change reports otherwise.
     */
    private var powerEnabled = true

    /**
     * Stores the new state, restyles the action text, then disposes the shared subscriptions.
     */
    private val onPowerChanged: ((Boolean) -> Unit) = {
        powerEnabled = it
        updatePowerState()
        subscriptions.dispose()
    }

    /**
     * Turns the action text's enabled, focusable and clickable flags on or off together and picks
     * its colour to match.
     */
    fun updatePowerState() {
        // Returns early when the fragment is not attached, because requireActivity and the binding
        // are not usable then.
        if (!isAdded) return
        val w = binding!!
        // For example, powerEnabled false gives the disabled text colour and a text that ignores
        // taps.
        val color = if (powerEnabled) R.color.primaryTextColor else R.color.primaryDisabledTextColor
        w.actionText.isEnabled = powerEnabled
        w.actionText.isFocusable = powerEnabled
        w.actionText.isClickable = powerEnabled
        w.actionText.setTextColor(ContextCompat.getColor(requireActivity(), color))
    }

    /**
     * Inline with a crossinline lambda because load is called inside the coroutine below and not
     * directly in this body.
     */
    inline fun loadElement(
        elementView: SettingAppInfoLabel,
        crossinline load: suspend () -> Result<*>
    ) {
        // The row shows progress at once, even while the fragment is below RESUMED and load has
        // not started.
        elementView.setAlertType(SettingAppInfoLabel.AlertType.TYPE_PROGRESS)
        // Uses the fragment's scope, not the view's. A Result.Success turns off the row's alert,
        // and any other result shows a warning.
        lifecycleScope.launchWhenResumed {
            elementView.setAlertType(
                when (load()) {
                    is Result.Success -> SettingAppInfoLabel.AlertType.TYPE_NONE
                    else -> SettingAppInfoLabel.AlertType.TYPE_WARNING
                }
            )
        }
    }

    /**
     * Returns Nothing, so each `?: missingView(...)` below lets the lookup type as non-null and
     * stops onCreateView with the resource name of the absent id.
     */
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the fragment's layoutInflater property; the inflater parameter is not
        // used.
        val view = layoutInflater.inflate(R.layout.app_information_setting, container, false)
        val subtitleLabel = ViewBindings.findChildViewById<SettingAppInfoLabel>(view, R.id.subtitleLabel)
            ?: missingView(view, R.id.subtitleLabel)
        val powerNoteLabel = ViewBindings.findChildViewById<SettingAppInfoLabel>(view, R.id.powerNoteLabel)
            ?: missingView(view, R.id.powerNoteLabel)
        val valueLabel = ViewBindings.findChildViewById<SettingAppInfoLabel>(view, R.id.valueLabel)
            ?: missingView(view, R.id.valueLabel)
        // The result is discarded, but the lookup still throws if the view is absent, so the
        // layout must keep this id. The same holds for spacer, asterisksView and footerView.
        ViewBindings.findChildViewById<TextView>(view, R.id.loginLabel)
            ?: missingView(view, R.id.loginLabel)
        val actionText = ViewBindings.findChildViewById<TextView>(view, R.id.actionText)
            ?: missingView(view, R.id.actionText)
        // The root must be a LinearLayout or this cast throws ClassCastException.
        val root = view as LinearLayout
        val dataPointsLabel = ViewBindings.findChildViewById<SettingAppInfoLabel>(view, R.id.dataPointsLabel)
            ?: missingView(view, R.id.dataPointsLabel)
        val powerSwitchLabel = ViewBindings.findChildViewById<SettingAppSwitchLabel>(view, R.id.powerSwitchLabel)
            ?: missingView(view, R.id.powerSwitchLabel)
        val versionLabel = ViewBindings.findChildViewById<SettingAppInfoLabel>(view, R.id.versionLabel)
            ?: missingView(view, R.id.versionLabel)
        val trackingPowerLabel = ViewBindings.findChildViewById<SettingAppSwitchLabel>(view, R.id.trackingPowerLabel)
            ?: missingView(view, R.id.trackingPowerLabel)
        val statusLabel = ViewBindings.findChildViewById<SettingAppInfoLabel>(view, R.id.statusLabel)
            ?: missingView(view, R.id.statusLabel)
        val powerManagerLabel = ViewBindings.findChildViewById<SettingAppInfoLabel>(view, R.id.powerManagerLabel)
            ?: missingView(view, R.id.powerManagerLabel)
        ViewBindings.findChildViewById<View>(view, R.id.spacer)
            ?: missingView(view, R.id.spacer)
        ViewBindings.findChildViewById<View>(view, R.id.asterisksView)
            ?: missingView(view, R.id.asterisksView)
        // The toolbar is an included layout, so it gets its own binding from the found view.
        val appToolbar = AppToolbarBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.appToolbar)
                ?: missingView(view, R.id.appToolbar)
        )
        ViewBindings.findChildViewById<View>(view, R.id.footerView)
            ?: missingView(view, R.id.footerView)
        // The arguments are positional, so their order must follow the binding's constructor.
        binding = AppInformationSettingBinding(
            root,
            subtitleLabel,
            powerNoteLabel,
            valueLabel,
            actionText,
            dataPointsLabel,
            powerSwitchLabel,
            versionLabel,
            trackingPowerLabel,
            statusLabel,
            powerManagerLabel,
            appToolbar
        )
        // Runs on the view's lifecycle, so collection starts once the view is STARTED and ends
        // with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            UserProfileFlow(viewModel.userUseCase.userMap())
                .asResultFlow()
                .onEach { outcome: Outcome<ProfileLabel> ->
                    when (outcome) {
                        is Outcome.OutcomeSuccess -> {
                            // A PERSON profile hides the tracking-power row, and every other kind
                            // shows it.
                            binding!!.trackingPowerLabel.visibility = when (outcome.value.kind) {
                                ProfileLabel.Kind.PERSON -> View.GONE
                                else -> View.VISIBLE
                            }
                        }

                        is Outcome.OutcomeFailure -> {
                            Timber.e(outcome.error, "Could not load UserProfile")
                            // The snackbar appears only while an activity is attached; a failure
                            // is always logged.
                            activity?.let {
                                MenuSnackbar.show(binding!!.root, R.string.message_save_failed)
                            }
                        }
                    }
                }
                .launchIn(this)
        }

        // Without a context nothing here runs and the row keeps its layout visibility.
        binding!!.powerManagerLabel.apply {
            this@AppInformationSettingFragment.context?.let { ctx ->
                val intents: Array<Intent>
                val ignoreIntents = arrayListOf<Intent>()
                // Build values are lowercased so the brand checks below match any letter case.
                val brand = Build.BRAND.lowercase()
                val manufacturer = Build.MANUFACTURER.lowercase()
                val model = Build.MODEL.lowercase()
                // One brand, unless its model name contains the given text, gets its own pair of
                // settings screens; every other device uses ManufacturerIntents.intents.
                if ((brand == "huawei" || manufacturer == "huawei")
                    && !model.contains("nexus")
                ) {
                    intents = arrayOf(
                        Intent().setComponent(
                            ComponentName(
                                "com.huawei.systemmanager",
                                "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
                            )
                        ),
                        Intent().setComponent(
                            ComponentName(
                                "com.huawei.systemmanager",
                                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                            )
                        )
                    )
                } else {
                    intents = ManufacturerIntents.intents
                }
                // Collect the manufacturer settings screens that can be opened
                intents.forEach { intent ->
                    if (ManufacturerIntents.canResolve(ctx, intent)) {
                        // Only intents that ManufacturerIntents.canResolve accepts are kept, so
                        // the click handler below is never given one it rejects.
                        ignoreIntents.add(intent)
                    }
                }
                // Repeats the brand check above to choose which package's launch intent is also
                // offered.
                val intentName = when {
                    (brand == "huawei" || manufacturer == "huawei") && !model.contains("nexus") ->
                        "com.huawei.systemmanager"

                    else -> "com.color.safecenter"
                }
                // getLaunchIntentForPackage returns null when the package has no launcher entry,
                // and then nothing is added.
                ctx.packageManager.getLaunchIntentForPackage(intentName)?.let {
                    if (ManufacturerIntents.canResolve(ctx, it)) {
                        ignoreIntents.add(it)
                    }
                }
                // A copy, so the optional battery-optimization intent joins the list that gets
                // started while the check on the original list stays unchanged.
                val ignoreTheseIntents = ArrayList(ignoreIntents)
                // Ask user to set App to "unconstrained" state
                if (ignoreIntents.isEmpty()) {
                    // Evaluates to false without a context. The system battery-optimization screen
                    // is offered only when no manufacturer screen was found and the app is not
                    // already exempt.
                    if (this@AppInformationSettingFragment.context?.let {
                            !(it.getSystemService(Context.POWER_SERVICE) as PowerManager)
                                .isIgnoringBatteryOptimizations(it.packageName)
                        } ?: false) {
                        // Opening this screen also changes the subtitle to say why battery
                        // optimization matters.
                        val i = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                        if (ManufacturerIntents.canResolve(ctx, i)) {
                            ignoreTheseIntents.add(i)
                            setSubTitle(getString(R.string.requirement_battery_optimization))
                        }
                    }
                }
                // With no usable intent the row keeps its layout visibility, and the second tag
                // and footer are not restyled.
                if (ignoreTheseIntents.isNotEmpty()) {
                    visibility = View.VISIBLE
                    (binding.secondTag as TextView).linksClickable = true
                    // Styled as an underlined link in the label colour; the footer is hidden while
                    // the shortcut is offered.
                    val secondTagView = binding.secondTag as TextView
                    secondTagView.setTextColor(
                        context.getColorStateList(
                            R.color.primaryLabelColor
                        )
                    )
                    secondTagView.movementMethod = LinkMovementMethod.getInstance()
                    secondTagView.paintFlags = secondTagView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    (binding.footer as TextView).visibility = View.INVISIBLE
                    // One tap starts every collected intent in list order. For example, with two
                    // manufacturer screens found, both are launched one after the other.
                    titleTextView.setOnClickListener {
                        ignoreTheseIntents.forEach { intent ->
                            try {
                                // A failing start is logged with the intent and skipped, so the
                                // remaining intents still start.
                                startActivity(intent)
                            } catch (e: Exception) {
                                Timber.e(e, intent.toString())
                            }
                        }
                    }
                }
            }
        }
        // The layout's root, which the hand-built binding also holds as root.
        return binding!!.root
    }

    override fun onDestroy() {
        // Ends every subscription added through subscriptions or compositeDisposable.
        subscriptions.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            // toolbar
            appToolbar.toolbar.title = getString(R.string.menu_app_information)
            // Without a context the toolbar gets no navigation icon, but the back handler is still
            // set.
            appToolbar.toolbar.navigationIcon = context?.let { getHomeAsUpIcon(it) }
            appToolbar.toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }

            versionLabel.setValue(viewModel.app_information())

            // The listener gets the fragment itself along with the value 8.
            actionText.setOnClickListener(SecondaryActionClickListener(8, this@AppInformationSettingFragment))

            // This uses the view's scope, so collection ends when the view is destroyed and starts
            // again when the view is recreated.
            viewLifecycleOwner.lifecycleScope.launch {
                // A failure in this stream is logged and ends the collection; the switch keeps its
                // last value.
                viewModel.analyticsUseCase.enabledFlow()
                    .catch {
                        Timber.e(it, "Could not load UserProfile")
                    }
                    .collect {
                        // Setting isChecked in code also calls the change listener below, so each
                        // value that arrives here is passed back to updateIsEnabled.
                        binding!!.powerSwitchLabel.switch.isChecked = it
                    }
            }
            // These updates run in the fragment's scope, so they continue after the view is
            // destroyed.
            powerSwitchLabel.switch.setOnCheckedChangeListener { _, isChecked ->
                lifecycleScope.launch {
                    viewModel.updateIsEnabled(isChecked)
                }
            }
            // Values from powerSupplyFlow set this switch too, so they also arrive here and reach
            // updatePowerSupply.
            trackingPowerLabel.switch.setOnCheckedChangeListener { _, isChecked ->
                lifecycleScope.launch {
                    viewModel.updatePowerSupply(isChecked)
                }
            }
            // Every launchIn(this) below starts a child of this coroutine, so all of these
            // collections stop when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // The connection state drives only the alert on the data-points row.
                viewModel.mqttUseCase.connectionState()
                    .subscribeOn(Schedulers.io())
                    .toPagingFlow()
                    .toLiveData()
                    .asFlow()
                    .onEach {
                        when (it) {
                            is Outcome.OutcomeSuccess -> {
                                // true clears the alert and false shows a warning. A repeat of the
                                // current state returns early, so the label is not set again.
                                if (it.value) {
                                    if (binding!!.dataPointsLabel.alertType == SettingAppInfoLabel.AlertType.TYPE_NONE) return@onEach
                                    binding!!.dataPointsLabel.setAlertType(SettingAppInfoLabel.AlertType.TYPE_NONE)
                                } else {
                                    if (binding!!.dataPointsLabel.alertType == SettingAppInfoLabel.AlertType.TYPE_WARNING) return@onEach
                                    binding!!.dataPointsLabel.setAlertType(SettingAppInfoLabel.AlertType.TYPE_WARNING)
                                }
                            }

                            is Outcome.OutcomeFailure -> {
                                // A failure always sets the warning, even when it is already
                                // shown.
                                binding!!.dataPointsLabel.setAlertType(SettingAppInfoLabel.AlertType.TYPE_WARNING)
                            }
                        }
                    }
                    .launchIn(this)
                // A successful count is shown in the row's subtitle, for example 12 becomes the
                // formatted string with 12, and a failure is only logged.
                viewModel.boxesLiveData.asFlow()
                    .onEach { outcome: Outcome<Int> ->
                        when (outcome) {
                            is Outcome.OutcomeSuccess -> {
                                Timber.d("loaded %s dataPoints", outcome.value)
                                // setting_data_points_label must accept the Int value as its
                                // format argument.
                                binding!!.dataPointsLabel.setSubTitle(
                                    getString(
                                        R.string.setting_data_points_label,
                                        outcome.value
                                    )
                                )
                            }
                            is Outcome.OutcomeFailure -> {
                                Timber.e(outcome.error, "Could not load dataPoints")
                            }
                        }
                    }
                    .launchIn(this)

                // Each timestamp flow below feeds one row, and the latest value replaces the one
                // before it.
                ActiveBoxesTimestampFlow(
                    viewModel.beaconUseCase.lastActiveBoxesTimestamp(),
                    viewModel
                )
                    .onEach {
                        binding!!.subtitleLabel.setValue(it)
                    }
                    .launchIn(this)
                ColleaguesTimestampFlow(
                    viewModel.deviceUseCase.lastColleaguesTimestamp(),
                    viewModel
                )
                    .onEach {
                        binding!!.powerNoteLabel.setValue(it)
                    }
                    .launchIn(this)
                LastUpdateTimestampFlow(
                    viewModel.userUseCase.lastUpdateTimestamp(),
                    viewModel
                )
                    .onEach {
                        binding!!.statusLabel.setValue(it)
                    }
                    .launchIn(this)
                // A failure leaves the switch unchanged and only logs.
                viewModel.powerSupplyFlow
                    .onEach {
                        when (it) {
                            is Outcome.OutcomeSuccess -> {
                                binding!!.trackingPowerLabel.switch.setChecked(it.value)
                            }
                            is Outcome.OutcomeFailure -> {
                                Timber.e(it.error, "Could not get value of power supply")
                            }
                        }
                    }
                    .launchIn(this)
                // Each emitted value replaces the text of the value row.
                viewModel.fieldsFlow()
                    .onEach {
                        binding!!.valueLabel.setValue(it)
                    }
                    .launchIn(this)
            }
        }
    }

    /**
     * True while a refresh of the four data rows may start; the refresh action clears it and
     * [TrackingStateHandler] sets it again once all four refreshes reported back.
     */
    @JvmField var needsRefresh = true

    /** The fragment's subscriptions under the name the refresh action adds to. */
    @JvmField val compositeDisposable: CompositeDisposable = subscriptions

    /** Shows the four refreshable rows as loading until their refresh reports back. */
    fun showLoading() {
        // Safe call, so this does nothing when no binding has been set.
        binding?.apply {
            settingAppInfoFields.setAlertType(SettingAppInfoLabel.AlertType.TYPE_PROGRESS)
            settingAppInfoUser.setAlertType(SettingAppInfoLabel.AlertType.TYPE_PROGRESS)
            settingAppInfoColleagues.setAlertType(SettingAppInfoLabel.AlertType.TYPE_PROGRESS)
            settingAppInfoActiveBoxes.setAlertType(SettingAppInfoLabel.AlertType.TYPE_PROGRESS)
        }
    }

    /** Refreshes the fields and shows the outcome on [label]. */
    fun loadInfo(label: SettingAppInfoLabel, step: RefreshDataStep1) = loadElement(label) { step() }

    /** Refreshes the user and shows the outcome on [label]. */
    fun loadInfo(label: SettingAppInfoLabel, step: RefreshDataStep2) = loadElement(label) { step() }

    /** Refreshes the colleagues and shows the outcome on [label]. */
    fun loadInfo(label: SettingAppInfoLabel, step: RefreshDataStep3) = loadElement(label) { step() }

    /** Refreshes the active boxes and shows the outcome on [label]. */
    fun loadInfo(label: SettingAppInfoLabel, step: RefreshDataStep4) = loadElement(label) { step() }

    /**
     * Counts the refreshes that reported back through the view model's updates; once all four
     * did, a new refresh may start.
     */
    class TrackingStateHandler(private val fragment: AppInformationSettingFragment) : (Any?) -> Unit {
        /**
         * Counts invocations for this handler only; a new refresh needs a new handler for a new
         * count.
         */
        private var finished = 0

        /**
         * The argument is ignored; only the number of calls matters.
         */
        override fun invoke(update: Any?) {
            // needsRefresh becomes true only on the fourth call. On a fifth call the count is 5,
            // no longer 4, so nothing changes again.
            finished++
            if (finished == 4) {
                // Sets a field of the fragment passed in, so later refreshes through that fragment
                // may start.
                fragment.needsRefresh = true
            }
        }
    }

    companion object
}
