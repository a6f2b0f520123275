/*
 * Shows an overview of resource rows (crop, plant protection, fertilizer, water), a list of
 * assignments and two action buttons. onCreateView inflates the binding, and onViewCreated then
 * wires the toolbar, the row click handlers, a view-scoped view model collector and the adapter
 * callbacks. The adapter callbacks send edits to the ResourceSelectionViewModel or open the amount
 * screen on the host activity.
 */
package app.resourceselection.overview

import actions.WaterClickListener
import amount.AmountArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.gui.base.AbstractFragment
import app.ui5.SwitchClickListener
import ui.binding.ListItemBinding
import ui.binding.OverviewBinding
import de.mimetro.active.R
import de.mimetro.active.gui.resource_selection.ResourceSelectionActivity
import app.listeners.PrimaryActionClickListener
import app.listeners.SecondaryActionClickListener
import app.resources.ResourceSelectionViewModel
import app.resource.select.SelectResourceType
import ui.getHomeAsUpIcon
import ui.hideSubtitles

class SupplyOverviewFragment : AbstractFragment() {

	companion object {

		const val ZERO_VALUE = 0

		/**
		 * Sets the row's title and hides its subtitles and image. It attaches a
		 * SwitchClickListener only when a resource type is given; for null, the caller sets the
		 * click handler.
		 */
		private fun bindRow(fragment: SupplyOverviewFragment,
		                    row: ListItemBinding,
		                    @StringRes titleId: Int,
						    selectResourceType: SelectResourceType?) {
			row.title.text = fragment.getString(titleId)
			row.hideSubtitles()

			row.image.visibility = View.GONE

			selectResourceType?.let { type ->
				row.container.setOnClickListener(SwitchClickListener(5, fragment, type))
			}
		}
	}

	lateinit var binding: OverviewBinding

	/**
	 * Resolved lazily on first access. While the fragment is attached to an activity, the view
	 * model is scoped to the activity's ViewModelStore; otherwise it is scoped to this fragment
	 * and built by the alternate factory.
	 */
	val viewModel: ResourceSelectionViewModel by lazy {
		activity?.let {
			ResourceOverviewViewModelFactory(viewModelFactory, {}).run {
				ViewModelProvider(it.viewModelStore, this)
					.get(ResourceSelectionViewModel::class.java)
			}
		} ?: ResourceOverviewViewModelFactoryAlt(viewModelFactory, {}).run {
			ViewModelProvider(this@SupplyOverviewFragment, this)
				.get(ResourceSelectionViewModel::class.java)
		}
	}
	
	@JvmField val adapter: ResourceAdapter = ResourceAdapter()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// binding is assigned only here, so reading it before onCreateView throws.
		OverviewBinding.inflate(inflater, container, false).also {
			binding = it
			return it.root
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		(binding.toolbar.u as Toolbar).run {
			title = requireContext().getString(R.string.resourceselection_overview_information)
			navigationIcon = requireContext().getHomeAsUpIcon()
			setNavigationOnClickListener { activity?.finish() }
		}

		bindRow(this, binding.crop, R.string.resource_selection_crop_selection, SelectResourceType.CROP)

		bindRow(this, binding.plantProtection, R.string.plant_protection, SelectResourceType.PLANT_PROTECTION)

		bindRow(this, binding.fertilizer, R.string.fertilizer, SelectResourceType.FERTILIZER)

		// The water row gets no type, so the WaterClickListener below is its only click handler.
		bindRow(this, binding.water, R.string.water_amounts, null)

		binding.water.container.setOnClickListener(WaterClickListener(this))
		
		// Launched in the view lifecycle scope, so collection ends when the view is destroyed.
		viewLifecycleOwner.lifecycleScope.launchWhenCreated(SetUpViewModelCollector(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
		binding.list.apply {
			layoutManager = LinearLayoutManager(this@SupplyOverviewFragment.context)
			adapter = this@SupplyOverviewFragment.adapter
		}

		adapter.apply {
			// A tap keeps the assignment but sets its amount to 0.0.
			onItemClick = { assignment ->
				viewModel.updateAssignment(assignment.copy(amount = ZERO_VALUE.toDouble()))
			}

			onItemLongClick = { assignment ->
				(activity as? ResourceSelectionActivity)?.showFragment(
					AmountArgs.fromAssignment(assignment), false)
			}
		}

		binding.primaryButton.setOnClickListener(PrimaryActionClickListener(13, this))
		binding.secondaryButton.setOnClickListener(SecondaryActionClickListener(13, this))
	}
}
