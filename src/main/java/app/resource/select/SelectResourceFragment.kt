/*
 * Screen that lists selectable resources of one type, chosen by the EXTRA_TYPE argument.
 * onCreateView builds the binding by hand from required child views. onViewCreated then wires the
 * toolbar search, navigation, list adapter, primary button and type-specific texts onto that
 * binding. The view model is created lazily by a factory that receives TypeLabelsUpdater, which
 * copies the type and localized category names into it and starts loading. Last, a coroutine on
 * the view lifecycle runs SetUpViewModelCoroutine once the view is started.
 */
package app.resource.select

import de.mimetro.active.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beacon3.Substances
import app.gui.base.AbstractFragment
import app.listeners.PrimaryActionClickListener
import app.ui.clicks.ClickHandler2
import app.ui3.getHomeAsUpIcon
import com.google.android.gms.internal.firebase_auth_api.o1_2
import com.google.android.material.button.MaterialButton
import ui.binding.FragmentSelectResourceBinding
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope

class SelectResourceFragment : AbstractFragment() {
    /**
     * Set only by onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSelectResourceBinding

    /**
     * Read from the arguments on first use and then cached. A missing bundle or key yields null,
     * and the cast to the non-null SelectResourceType then throws, so the argument is required.
     */
    private val typeLazy = lazy {
        arguments?.getSerializable("EXTRA_TYPE") as SelectResourceType
    }

    val type by typeLazy

    /**
     * Builds the SelectResourceViewModel for viewModelLazy. When provider returns an owner, that
     * owner's store and ViewModelInitFactory are used; otherwise the fragment itself is the owner
     * and ViewModelInitFactoryAlt is used. Both factories get the fragment's viewModelFactory and
     * the same updater.
     */
    private class ViewModelInitializer(
        private val provider: () -> ViewModelStoreOwner?,
        private val fragment: AbstractFragment,
        private val updater: (SelectResourceViewModel) -> Unit
    ): () -> ViewModel {
        override fun invoke(): ViewModel {
            return provider()?.let { owner ->
                ViewModelProvider(
                    owner.viewModelStore,
                    ViewModelInitFactory(fragment.viewModelFactory, updater)
                )[SelectResourceViewModel::class.java]
            } ?: ViewModelProvider(
                fragment,
                ViewModelInitFactoryAlt(fragment.viewModelFactory, updater)
            )[SelectResourceViewModel::class.java]
        }
    }

    /**
     * Created on the first access to value and cached after that. The provider given here returns
     * null, so the fallback branch scopes the ViewModel to this fragment.
     */
    @JvmField val viewModelLazy = lazy(ViewModelInitializer(
        { null },
        this,
        TypeLabelsUpdater(this)
    ))

    /**
     * Created with the fragment, not with its view, so the same adapter is attached to each new
     * list view.
     */
    @JvmField val adapter = ResourceListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the container only supplies layout parameters.
        val rootView = inflater.inflate(R.layout.fragment_select_resource, container, false)

        // Holds the id of the first required view that could not be found
        var missingId = R.id.content
        // Each lookup leaves run on null, with missingId still holding the view just searched. For
        // example, if info_title is absent, missingId was last set to R.id.info_title and the
        // exception below names it. When every lookup succeeds, return root exits onCreateView
        // directly because run is inline.
        run {
            val content = ViewBindings.findChildViewById<View>(rootView, R.id.content) as LinearLayout? ?: return@run
            missingId = R.id.edit_header
            val editHeader = ViewBindings.findChildViewById<View>(rootView, R.id.edit_header) as LinearLayout? ?: return@run
            missingId = R.id.info_icon
            val infoIcon = ViewBindings.findChildViewById<View>(rootView, R.id.info_icon) as ImageView? ?: return@run
            missingId = R.id.info_title
            val infoTitle = ViewBindings.findChildViewById<View>(rootView, R.id.info_title) as TextView? ?: return@run
            missingId = R.id.info_subtitle
            val infoSubtitle = ViewBindings.findChildViewById<View>(rootView, R.id.info_subtitle) as TextView? ?: return@run
            missingId = R.id.info_text
            val infoText = ViewBindings.findChildViewById<View>(rootView, R.id.info_text) as TextView? ?: return@run
            missingId = R.id.crops_list
            val cropsList = ViewBindings.findChildViewById<View>(rootView, R.id.crops_list) as RecyclerView? ?: return@run
            missingId = R.id.add_crop
            val addCrop = ViewBindings.findChildViewById<View>(rootView, R.id.add_crop) as MaterialButton? ?: return@run
            missingId = R.id.empty_list
            val emptyList = ViewBindings.findChildViewById<View>(rootView, R.id.empty_list) as TextView? ?: return@run
            missingId = R.id.progress_bar_container
            val progressBarContainer = ViewBindings.findChildViewById<View>(rootView, R.id.progress_bar_container) as FrameLayout? ?: return@run
            missingId = R.id.progress_bar
            // The progress bar is only checked for presence; the binding does not receive it.
            ViewBindings.findChildViewById<View>(rootView, R.id.progress_bar) as ProgressBar? ?: return@run
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar) ?: return@run
            // The lookup above has already ensured that the view is present; a view of a different
            // class throws ClassCastException here.
            val toolbar = toolbarView as Toolbar
            val root = rootView as LinearLayout

            binding = FragmentSelectResourceBinding(
                root,
                content,
                editHeader,
                infoIcon,
                infoTitle,
                infoSubtitle,
                infoText,
                cropsList,
                addCrop,
                emptyList,
                progressBarContainer,
                o1_2(toolbar, toolbar, 0)
            )

            return root
        }

        // Reached only after a failed lookup; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.toolbarBinding.u as Toolbar).inflateMenu(R.menu.search)

        // The menu must be inflated first so that the search item exists. The safe cast leaves
        // searchManager null when the action view is not a SearchView, and then no query listener
        // is set.
        val searchManager = (binding.toolbarBinding.u as Toolbar).menu.findItem(R.id.search)
            .actionView as? SearchView

        searchManager?.let { manager ->
            manager.queryHint = ""
            manager.setOnQueryTextListener(SearchQueryListener(this))
        }

        (binding.toolbarBinding.u as Toolbar).apply {
            // Default title; the type switch below replaces it for each of the three handled
            // types.
            title = requireContext().getString(R.string.select_supply)
            navigationIcon = requireContext().getHomeAsUpIcon()
        }

        (binding.toolbarBinding.u as Toolbar).setNavigationOnClickListener(ClickHandler2(0x0A,this@SelectResourceFragment))

        // Uses the fragment-wide adapter field, so the list shows whatever that adapter currently
        // holds.
        binding.list.apply {
            layoutManager = LinearLayoutManager(this@SelectResourceFragment.context)
            adapter = this@SelectResourceFragment.adapter
        }

        binding.actionButton.setOnClickListener(PrimaryActionClickListener(0x0E, this))

        // Picks the title and empty-list text by type; for example, FERTILIZER gives
        // fertilizers_select_title and fertilizers_no_data.
        when(type) {
            SelectResourceType.CONTAINER -> {
                (binding.toolbarBinding.u as Toolbar).setTitle(R.string.crops_select_title)
                binding.emptyText.setText(R.string.crops_no_data)
            }
            SelectResourceType.FERTILIZER -> {
                (binding.toolbarBinding.u as Toolbar).setTitle(R.string.fertilizers_select_title)
                binding.emptyText.setText(R.string.fertilizers_no_data)
            }
            SelectResourceType.SUPPLY -> {
                (binding.toolbarBinding.u as Toolbar).setTitle(R.string.supplies_select_title)
                binding.emptyText.setText(R.string.supplies_no_data)
            }
        }

        // Item clicks go to SupplyAssignmentSelectHandler, which holds this fragment.
        adapter.itemClickListener = SupplyAssignmentSelectHandler(this)

        // launchWhenStarted runs the block only while the view lifecycle is at least STARTED. It
        // pauses the block below that state and cancels it when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(SetUpViewModelCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    companion object
    {}

    /**
     * Passed to both factories as the updater. It reads type from the fragment, so the EXTRA_TYPE
     * argument must be present whenever it runs.
     */
    private class TypeLabelsUpdater(private val fragment: SelectResourceFragment) : (SelectResourceViewModel) -> Unit {
        override fun invoke(vm: SelectResourceViewModel) {
            vm.apply {
                type = fragment.type
                // Maps each category to its localized label; if the fragment has no context at
                // that moment, every value is null.
                resourceNames = mapOf(
                    Substances.Category.ACARICIDE to fragment.context?.getString(R.string.category_acaricide),
                    Substances.Category.BACTERICIDE to fragment.context?.getString(R.string.category_bactericide),
                    Substances.Category.SUPPLY_FOR_PREVENTION_OF_DAMAGE_BY_GAME to fragment.context?.getString(R.string.category_prevention_of_damage_by_game),
                    Substances.Category.FERTILISER to fragment.context?.getString(R.string.category_fertiliser),
                    Substances.Category.FUNGICIDE to fragment.context?.getString(R.string.category_fungicide),
                    Substances.Category.GROW_CONTROL to fragment.context?.getString(R.string.category_growth_control),
                    Substances.Category.HERBICIDE to fragment.context?.getString(R.string.category_herbicide),
                    Substances.Category.INSECTICIDE to fragment.context?.getString(R.string.category_insecticide),
                    Substances.Category.MOLLUSCICIDE to fragment.context?.getString(R.string.category_molluscicide),
                    Substances.Category.NEMATICIDE to fragment.context?.getString(R.string.category_nematicide),
                    Substances.Category.PHEROMONE to fragment.context?.getString(R.string.category_pheromone),
                    Substances.Category.RODENTICIDE to fragment.context?.getString(R.string.category_rodenticide),
                    Substances.Category.VIRUCIDE to fragment.context?.getString(R.string.category_virucide),
                    Substances.Category.GLUE_WAX_TREE_RESIN to fragment.context?.getString(R.string.category_glue_wax_tree_resin),
                    Substances.Category.OTHER to fragment.context?.getString(R.string.category_other),
                    Substances.Category.SPROUT_INHIBITOR to fragment.context?.getString(R.string.category_sprout_inhibitor),
                    Substances.Category.SYNERGIST_SAFENER to fragment.context?.getString(R.string.category_synergist_safener),
                    Substances.Category.SUPPLY_FOR_ANIMAL_PROTECTION to fragment.context?.getString(R.string.category_supply_for_animal_protection),
                    Substances.Category.PLANT_STRENGHTENER to fragment.context?.getString(R.string.category_plant_strengthener),
                    Substances.Category.UNKNOWN to fragment.context?.getString(R.string.category_unknown),
                    Substances.Category.OBSOLETE to fragment.context?.getString(R.string.category_obsolete),
                    Substances.Category.ADDITIVE to fragment.context?.getString(R.string.category_additive)
                )

                // Called last, after type and resourceNames are assigned, so loading sees both.
                loadData()
            }
        }
    }
}
