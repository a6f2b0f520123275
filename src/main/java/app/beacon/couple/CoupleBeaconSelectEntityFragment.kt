/*
 * Lists entities of the type given in the fragment's arguments and lets the user search them.
 * onCreate hands the type to the view model and loads data once. onViewCreated binds the list and
 * attaches the sticky header to it. While the view is started, it pushes loaded entities into the
 * adapter and shows the primary button only when there is an active beacon.
 */
package app.beacon.couple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.gui.base.AbstractFragment
import app.listeners.PrimaryActionClickListener
import couple.SelectEntityType
import databinding.CoupleBeaconSelectEntityBinding
import de.mimetro.active.R
import app.viewmodel2.NullProvider

/**
 * A simple [Fragment] subclass.
 * Use the [CoupleBeaconSelectEntityFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
internal class CoupleBeaconSelectEntityFragment : AbstractFragment() {

	/**
	 * Read from the EXTRA_TYPE argument written by newInstance, and fails if the fragment has no
	 * arguments or lacks that key.
	 */
	private val entityType by lazy { requireArguments().getSerializable("EXTRA_TYPE") as SelectEntityType }

	/**
	 * Built on first access, and whether it lives in an activity or fragment store depends on what
	 * NullProvider.INSTANCE returns.
	 */
	val viewModel by lazy(ViewModelProviderInitializer(NullProvider.INSTANCE, this, NoOpOwnerConsumer))

	/**
	 * Kept as a Lazy rather than a delegate, so callers read beaconViewModel.value.
	 */
	@JvmField internal val beaconViewModel = lazy(
		ConnectedViewModelProvider(ActivityProvider(this), this, NoOpOwnerConsumerSecond)
	)

	private val adapter by lazy {
		EntityAdapter().apply {
			onEntityClickListener = EntityClickHandler(this@CoupleBeaconSelectEntityFragment)
		}
	}

	/**
	 * Set in onCreateView, and reading it earlier throws.
	 */
	private lateinit var binding: CoupleBeaconSelectEntityBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)

		// Runs only on a fresh start, so a restored fragment neither sets the type again nor
		// repeats loadData.
		if (savedInstanceState == null) {
			viewModel.entityType = entityType
			viewModel.loadData()
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)

		inflater.inflate(R.menu.menu_search, menu)

		(menu.findItem(R.id.search).actionView as? SearchView)?.apply {
			queryHint = ""
			// Only a submitted query reaches the view model, and returning false on text changes
			// leaves typing to the default handling.
			setOnQueryTextListener(object : SearchView.OnQueryTextListener {
				override fun onQueryTextSubmit(s: String): Boolean {
					viewModel.searchQuery.value = s
					return true
				}

				override fun onQueryTextChange(s: String) = false
			})
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = layoutInflater.inflate(
			R.layout.couple_beacon_select_entity,
			container,
			false
		)

		binding = CoupleBeaconSelectEntityBinding.bind(view)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The adapter must be in place before the sticky header setup, whose check below throws
		// IllegalStateException otherwise.
		binding.entityList.layoutManager = LinearLayoutManager(context)
		binding.entityList.adapter = adapter

		val stickyHeader = binding.stickyHeader
		val entityList = binding.entityList
		val isHeaderItem: (Int) -> Boolean = {
			adapter.getItem(it) is ListItem.HeaderItem
		}

		// detach the sticky header from its previous list before attaching it to the entity list
		stickyHeader.recyclerView?.adapter?.unregisterAdapterDataObserver(stickyHeader.dataObserver)
		stickyHeader.recyclerView?.removeOnScrollListener(stickyHeader.scrollListener)
		check(entityList.adapter != null) {
			"setup needs to be called after the adapter was added to the recyclerview"
		}
		// The header starts hidden, with updateHeader at the end giving it a first state before
		// the observers registered here react to data changes and scrolling.
		stickyHeader.headerShown = false
		stickyHeader.recyclerView = entityList
		stickyHeader.isHeader = isHeaderItem
		stickyHeader.recyclerView?.adapter?.registerAdapterDataObserver(stickyHeader.dataObserver)
		stickyHeader.recyclerView?.addOnScrollListener(stickyHeader.scrollListener)
		stickyHeader.updateHeader(null)

		binding.button.setOnClickListener(PrimaryActionClickListener(4, this))

		// These steps run in order in one coroutine, so the activeBeacon observer is registered
		// only after the collect call returns.
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			viewModel.loadedEntities
				.collect(EntitiesObserver(adapter, binding.content))

			viewModel.activeBeacon.observe(viewLifecycleOwner) {
				// isInvisible keeps the button's layout space while there is no active beacon.
				binding.button.isInvisible = it == null
			}
		}
	}

	/**
	 * Because the companion is itself a Factory, it can be passed around as a Factory value.
	 */
	companion object : Factory {
		/**
		 * Use this factory method to create a new instance of
		 * this fragment using the provided parameters.
		 *
		 * @return A new instance of fragment CoupleBeaconSelectEntityFragment.
		 */
		@JvmStatic
		fun newInstance(type: SelectEntityType) =
			CoupleBeaconSelectEntityFragment().apply {
				// This key must match the one read by entityType.
				arguments = Bundle().apply {
					putSerializable("EXTRA_TYPE", type)
				}
			}
	}

	/**
	 * The type of the companion as the wizard's steps hold it; [newInstance] is also reachable
	 * statically through it.
	 */
	interface Factory {
		/**
		 * Delegates to the fragment's own newInstance, which gives Java callers a static entry
		 * point through Factory.
		 */
		companion object {
			@JvmStatic
			fun newInstance(type: SelectEntityType): CoupleBeaconSelectEntityFragment =
				CoupleBeaconSelectEntityFragment.newInstance(type)
		}
	}
}
