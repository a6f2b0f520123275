/*
 * Presents a searchable list of fields and, once the user picks one, hands it to the view model's
 * field store and closes the hosting activity. onCreateView inflates the layout and builds the
 * binding by hand, so it must run before onViewCreated, which reads the lateinit binding.
 * onViewCreated sets up the toolbar, search item and back handling. It then collects the view
 * model's results and loading flows to switch between the list and an empty or error state.
 * Selections from the adapter arrive through an Rx subscription held in disposables, which is
 * cleared when the view is destroyed.
 */
package app.fieldlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsEvent
import app.beacon3.Result
import app.gui.base.AbstractFragment
import timber.log.Timber
import app.tracking.AnalyticsAction
import app.ui.clicks.ClickHandler
import app.ui.clicks.ConsumerAdapter
import app.ui3.getHomeAsUpIcon
import app.ui3.hideKeyboard
import app.viewmodel2.NullProvider
import com.google.android.gms.internal.firebase_auth_api.o1_2
import de.mimetro.active.R
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.binding.FieldSearchBinding

internal class FieldSearchFragment : AbstractFragment() {

    private lateinit var binding: ui.binding.FieldSearchBinding
    /**
     * Holds the adapter's selection subscription; since the adapter field outlives each view,
     * clearing this per view stops a recreated view from stacking a second subscriber that would
     * run the selection logic twice.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    private val adapter: FieldListAdapter = FieldListAdapter()
    /**
     * Resolved on first access, which can come from the flow collectors, the selection consumer or
     * getViewModel, so the view model is not created until one of them runs.
     */
    private val viewModel: FieldSearchViewModel by lazy {
        // When NullProvider yields a FragmentActivity, the view model lives in that activity's
        // store and is shared with anything else using it there; otherwise it is scoped to this
        // fragment alone.
        val activity = (NullProvider.INSTANCE.invoke() as FragmentActivity?)
        if (activity != null) {
            val factory = getViewModelFactory()
                .let { viewModelFactory ->
                    AttachingViewModelFactory(viewModelFactory, { })
                }
            ViewModelProvider(activity.viewModelStore, factory).get(FieldSearchViewModel::class.java)
        } else {
            val factory = getViewModelFactory()
                .let { viewModelFactory ->
                    TrackingViewModelFactory(viewModelFactory, { })
                }
            ViewModelProvider(this, factory).get(FieldSearchViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_field_search, container, false)
        // Fails with the resource name of the first view the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup either returns a non-null view or throws through missingView, whose Nothing
        // return type lets the elvis chain keep the variable non-nullable.
        val emptyStateLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.empty_state_layout)
            ?: missingView(R.id.empty_state_layout)
        val emptyStateImage = ViewBindings.findChildViewById<ImageView>(view, R.id.empty_state_image)
            ?: missingView(R.id.empty_state_image)
        val emptyStateTitle = ViewBindings.findChildViewById<TextView>(view, R.id.empty_state_title)
            ?: missingView(R.id.empty_state_title)
        val emptyStateMessage2 = ViewBindings.findChildViewById<TextView>(view, R.id.empty_state_message2)
            ?: missingView(R.id.empty_state_message2)
        val emptyStateHint = ViewBindings.findChildViewById<TextView>(view, R.id.empty_state_hint)
            ?: missingView(R.id.empty_state_hint)
        val fieldList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.field_list)
            ?: missingView(R.id.field_list)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: missingView(R.id.progress_bar)
        // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val toolbar = toolbarView as Toolbar
        binding = FieldSearchBinding(
            root,
            emptyStateLayout,
            emptyStateImage,
            emptyStateTitle,
            emptyStateMessage2,
            emptyStateHint,
            fieldList,
            progressBar,
            o1_2(toolbar, toolbar, 0)
        )
        // The adapter is attached here; later calls to submitList only feed it data.
        fieldList.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing happens before the superclass call, so the selection subscription is disposed
        // while the view still exists.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if that binding member is not a Toolbar.
        with(binding.toolbarBinding.u as Toolbar) {
            title = requireContext().getString(R.string.field_title)
            navigationIcon = getHomeAsUpIcon(requireContext())
            inflateMenu(R.menu.menu_field_search)
            setNavigationOnClickListener(ClickHandler(9, this@FieldSearchFragment))
            with(menu.findItem(R.id.action_search)) {
                setOnActionExpandListener(MenuCollapseListener(this@FieldSearchFragment))
                (actionView as? SearchView)?.run {
                    queryHint = String()
                    setOnQueryTextListener(SearchQueryListener(this@FieldSearchFragment))
                }
            }
        }
        // Registering against viewLifecycleOwner removes the callback automatically when the view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = BackPressCallback(this)
        )
        // Both collectors run in this block, so they are active only while the view is at least
        // started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.results
                .onEach { results ->
                    if (results is Result.Success) {
                        // submitList runs for both branches, so an empty success also clears any
                        // rows shown earlier. For example, a search with no matches hides the list
                        // and shows the field-specific empty title and message, with the hint
                        // hidden.
                        with(results.value) {
                            if (isEmpty()) {
                                binding.fieldList.visibility = View.GONE
                                binding.emptyStateLayout.visibility = View.VISIBLE
                                binding.emptyStateImage.setImageResource(R.drawable.ic_empty_state_field)
                                binding.emptyStateTitle.setText(R.string.field_empty_title)
                                binding.emptyStateMessage2.setText(R.string.field_empty_message)
                                binding.emptyStateMessage2.visibility = View.VISIBLE
                                binding.emptyStateHint.visibility = View.GONE
                            } else {
                                binding.emptyStateLayout.visibility = View.GONE
                                binding.fieldList.visibility = View.VISIBLE
                            }
                            adapter.submitList(this)
                        }
                    } else if (results is Result.Failure ) {
                        // A failure reuses the same empty-state views with generic texts: the hint
                        // carries the message and message2 is hidden, the reverse of the
                        // empty-success case. Any other Result subtype changes nothing.
                        binding.fieldList.visibility = View.GONE
                        binding.emptyStateLayout.visibility = View.VISIBLE
                        binding.emptyStateImage.setImageResource(R.drawable.ic_empty_state_generic)
                        binding.emptyStateHint.setText(R.string.empty_state_generic_message)
                        binding.emptyStateHint.visibility = View.VISIBLE
                        binding.emptyStateTitle.setText(R.string.empty_state_generic_title)
                        binding.emptyStateMessage2.visibility = View.GONE
                        Timber.Forest.e(results.error)
                    }
                }.launchIn(this)
            // Only false values pass the filter, so this collector only ever hides the progress
            // bar and never shows it.
            viewModel.isLoading
                .filter { loading -> !loading }
                .onEach {
                    binding.progressBar.visibility = View.GONE
                }
                .launchIn(this)
        }
        // Steps run in order: track the event, hide the keyboard, store the selection, then finish
        // the activity.
        disposables.add(adapter.fieldSelection.subscribe(ConsumerAdapter({ field ->
            viewModel.analytics.track(AnalyticsAction(AnalyticsEvent.SHOW_FIELD))
            // The safe call skips hiding the keyboard when the fragment is detached, whereas
            // requireActivity below throws in that state.
            activity?.hideKeyboard()
            // The cast throws ClassCastException if the adapter emits anything other than an
            // app.beacon3.Field.
            viewModel.fieldStore.select(field as app.beacon3.Field)
            requireActivity().finish()
        }, 4)))
    }

    companion object {
        /** Read by the field selection's subscriber (ConsumerAdapter kind 4). */
        const val INITIAL_VALUE = 0

        /** The screen's view model, as the Java search listener reads it. */
        @JvmStatic
        fun getViewModel(fragment: FieldSearchFragment): FieldSearchViewModel = fragment.viewModel
    }
}
