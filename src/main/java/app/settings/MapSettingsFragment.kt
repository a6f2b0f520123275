/*
 * Builds the map settings screen and ties its controls to MapSettingsViewModel. onCreateView
 * inflates the layout and collects its views into a ProfileFormBinding, throwing if any view is
 * missing. onViewCreated then reads that binding, so it must run afterwards. It wires the toolbar
 * and the rows that open other destinations, and sends spinner and switch changes to the view
 * model's setters. It also collects observeSettings while the view is started and mirrors each
 * settings value back onto the controls. mapTypes and zoomLevels translate between spinner
 * positions and values in both directions.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.firebase_auth_api.o1_2
import de.mimetro.active.R
import de.mimetro.active.gui.view.SettingAppSwitchLabel
import de.mimetro.active.gui.view.SettingSimpleItem
import app.beacon3.MapType
import app.gui.base.AbstractFragment
import app.ui3.getHomeAsUpIcon
import app.ui.clicks.ClickHandler2
import ui.header.StringArrayAdapter
import ui.binding.ProfileFormBinding
import settings.MapSettingsViewModel

class MapSettingsFragment() : AbstractFragment() {
    /**
     * The owner producer returns null, so the else branch runs: the view model is created through
     * MapViewModelFactory and scoped to this fragment. It is built on first access, which happens
     * in a listener or the settings collector.
     */
    val viewModel: MapSettingsViewModel by lazy {
        val ownerProducer: () -> Fragment? = { null }
        val parentViewModelStoreOwner = ownerProducer()
        if (parentViewModelStoreOwner != null) {
            val factory = MapSettingsViewModelFactory(viewModelFactory, {})
            ViewModelProvider(parentViewModelStoreOwner.viewModelStore, factory).get(MapSettingsViewModel::class.java)
        } else {
            val factory = MapViewModelFactory(viewModelFactory, {})
            ViewModelProvider(this, factory).get(MapSettingsViewModel::class.java)
        }
    }

    /**
     * Stays null until onCreateView finds every view. onViewCreated dereferences it with !!, so it
     * throws if called before a successful onCreateView.
     */
    @JvmField
    var binding: ProfileFormBinding? = null
    /**
     * Spinner position n maps to mapTypes[n]. The string array shown in the map type spinner must
     * therefore list its entries in this same order and count.
     */
    @JvmField
    val mapTypes = arrayListOf(
        MapType.STANDARD, MapType.SATELLITE, MapType.HYBRID
    )

    /**
     * Spinner position n maps to zoomLevels[n]: position 0 is 2 and position 6 is 24. The same
     * list produces the spinner labels, so the labels and values always line up.
     */
    @JvmField
    val zoomLevels = arrayListOf(2, 4, 6, 8, 12, 18, 24)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        val root = inflater.inflate(R.layout.fragment_map_settings, container, false)
        val id = R.id.account_imageView
        val id2 = R.id.account_layout
        val id3 = R.id.account_layout2
        val id4 = R.id.account_switch
        val id5 = R.id.account_switch2
        val id6 = R.id.account_switch3
        val id7 = R.id.account_switch4
        val id8 = R.id.imprint_setting_item
        val id9 = R.id.privacy_setting_item
        val id10 = R.id.toolbar
        val id11 = 2131296889
        // Id of the view currently looked up, reported if it is missing
        var missingId = id
        // Each lookup runs only if the previous one succeeded, and missingId is set just before
        // it. A null anywhere therefore falls through to the throw with the id that failed. For
        // example, if id3 is absent, missingId holds id3 and the message names that resource. The
        // innermost block ends in an assignment, which yields Unit and not null, so a full match
        // never reaches the throw.
        root.findViewById<Spinner?>(id)
            ?.let { imageSizeSpinner ->
                missingId = id2
                root.findViewById<RelativeLayout?>(id2)?.let { imageSizeLayout ->
                    missingId = id3
                    root.findViewById<SettingAppSwitchLabel?>(id3)
                        ?.let { deliveryBeaconNotificationSwitch ->
                            missingId = id4
                            root.findViewById<SettingAppSwitchLabel?>(id4)
                                ?.let { rejectedBeaconNotificationSwitch ->
                                    missingId = id5
                                    root.findViewById<Spinner?>(id5)?.let { zoomLevelSpinner ->
                                        missingId = id6
                                        root.findViewById<RelativeLayout?>(id6)?.let { zoomLevelLayout ->
                                            missingId = id7
                                            root.findViewById<FrameLayout?>(id7)
                                                ?.let { delayLayout ->
                                                    missingId = id8
                                                    root.findViewById<SettingSimpleItem?>(id8)
                                                        ?.let { imprintSettingsItem ->
                                                            missingId = id9
                                                            root.findViewById<SettingSimpleItem?>(id9)
                                                                ?.let { privacySettingsItem ->
                                                                    missingId = id11
                                                                    // This view is looked up before the toolbar id10,
                                                                    // and missingId follows that order.
                                                                    root.findViewById<SettingSimpleItem?>(
                                                                        id11
                                                                    )
                                                                        ?.let { toolbarSettingsItem ->
                                                                            missingId = id10
                                                                            // The cast to Toolbar throws ClassCastException
                                                                            // rather than the missing-view exception if the view
                                                                            // under id10 has another type.
                                                                            root.findViewById<View?>(id10)
                                                                                ?.let { toolbar ->
                                                                                    val toolbarBinding = o1_2(
                                                                                        toolbar as Toolbar,
                                                                                        toolbar,
                                                                                        0
                                                                                    )
                                                                                    // binding is assigned only here, after all eleven
                                                                                    // lookups succeed. It is never partly filled.
                                                                                    binding = ProfileFormBinding(
                                                                                        root as ConstraintLayout,
                                                                                        imageSizeSpinner,
                                                                                        imageSizeLayout,
                                                                                        deliveryBeaconNotificationSwitch,
                                                                                        rejectedBeaconNotificationSwitch,
                                                                                        zoomLevelSpinner,
                                                                                        zoomLevelLayout,
                                                                                        delayLayout,
                                                                                        imprintSettingsItem,
                                                                                        privacySettingsItem,
                                                                                        toolbarSettingsItem,
                                                                                        toolbarBinding,
                                                                                    )
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                    }
                                }
                        }
                }
            } ?: throw NullPointerException(
                root.resources.getResourceName(
                    missingId
                ).let { "Missing required view with ID: $it" })
        // Returns the inflated layout. By this point every required view has been found.
        return root
    }

    /**
     * The toolbar, rows, spinners and switches below are all reached through binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.authUser.u as Toolbar).setTitle(getString(R.string.maps_settings))
        (binding!!.authUser.u as Toolbar).setNavigationIcon(getHomeAsUpIcon(requireContext()))
        (binding!!.authUser.u as Toolbar).setNavigationOnClickListener {
            // Each handler acts only while this fragment is the current destination. A late second
            // tap after navigation has already left this screen would otherwise run its action
            // from the new destination.
            when (findNavController().currentDestination?.id) {
                R.id.mapSettingsFragment -> {
                    NavigationClickListener(this@MapSettingsFragment, 0).onClick(it)
                }
            }
        }

        binding!!.scroll.setOnClickListener {
            when (findNavController().currentDestination?.id) {
                R.id.mapSettingsFragment -> {
                    findNavController().navigate(R.id.action_mapSettings_to_mapSettingsGoogle)
                }
            }
        }

        binding!!.map.setOnClickListener {
            when (findNavController().currentDestination?.id) {
                R.id.mapSettingsFragment -> {
                    findNavController().navigate(R.id.action_mapSettings_to_mapTypeDialog)
                }
            }
        }

        binding!!.overviewToolbar.setOnClickListener {
            when (findNavController().currentDestination?.id) {
                R.id.mapSettingsFragment -> {
                    findNavController().navigate(R.id.action_mapSettings_to_zoomLevelDialog)
                }
            }
        }

        // The map filter (NavigationClickListener's other kind) and the cultures whose fields the
        // map shows (ClickHandler2 kind 6) open over this screen, in its child fragment manager.
        view.findViewById<View>(R.id.map_settings_filter_item).setOnClickListener(NavigationClickListener(this, 1))
        view.findViewById<View>(R.id.map_settings_cultures_item).setOnClickListener(ClickHandler2(6, this))

        (binding!!.avatar as Spinner).adapter = let {
                // The map type labels come from a string resource array. Their positions must
                // match mapTypes, because the selection listener indexes that list directly.
                StringArrayAdapter(
                    requireContext(), R.layout.item_string, ArrayList(
                            resources.getStringArray(R.array.simple_map_types).asList()
                    )
                )
        }

        (binding!!.avatar as Spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position indexes mapTypes, so selecting position 1 sets MapType.SATELLITE.
                viewModel.setMapType(mapTypes[position])
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        (binding!!.inputLayout as Spinner).adapter = let {
            StringArrayAdapter(
                requireContext(),
                R.layout.item_number_string,
                zoomLevels.map {
                    // Each zoom value is formatted into its label. For example, 12 fills the
                    // format string of the sixth entry.
                    requireContext().getString(R.string.preferences_maps_zoom_level_html_format, it) }
            )
        }

        (binding!!.inputLayout as Spinner).onItemSelectedListener =
           object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // position 4 picks zoomLevels[4], which is 12.
                    viewModel.setZoomLevel(zoomLevels[position])
                }
                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }

        (binding!!.hint as SettingAppSwitchLabel).switch.setOnCheckedChangeListener {  _, isChecked ->
            viewModel.setOverviewMap(isChecked)
        }

        (binding!!.title as SettingAppSwitchLabel).switch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setShowMapControls(isChecked)
        }


        // Collection runs only while the view lifecycle is at least STARTED and is suspended
        // otherwise. It is tied to viewLifecycleOwner rather than the fragment, so it stops with
        // the view whose binding it writes.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emission overwrites all four controls. The overview switch is forced off when
            // viewModel.isGooglePlayAvailable() is false, whatever overviewMap holds. indexOf
            // returns -1 for a map type or zoom level that is not in its list, and that -1 is
            // passed to setSelection.
            viewModel.observeSettings().collect {
                (binding!!.title as SettingAppSwitchLabel).switch.isChecked = it.showMapsControl.not()
                (binding!!.hint as SettingAppSwitchLabel).switch.setChecked(
                    if (viewModel.isGooglePlayAvailable()) it.overviewMap else false,
                    it.overviewMap.not(),
                )
                (binding!!.avatar as Spinner).setSelection(mapTypes.indexOf(it.mapType))
                (binding!!.inputLayout as Spinner).setSelection(zoomLevels.indexOf(it.zoomLevel))
            }
        }


    }

    companion object

}
