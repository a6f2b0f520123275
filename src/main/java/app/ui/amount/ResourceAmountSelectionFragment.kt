/*
 * Fragment where the user types a resource amount and confirms it. onCreateView inflates the
 * binding that onViewCreated then fills: toolbar back navigation, two titled cells, a focused
 * amount field whose watcher passes values to viewModel.updateAmount, and a confirm button.
 * Confirming runs AssignmentSelectionCoroutine, which reads the assignment from viewModel and
 * hands it to resourceSelectionViewModel, while ViewStateCoroutine runs alongside as long as the
 * view is started. binding must be set in onCreateView before onViewCreated or the confirm action
 * touch it.
 */
package app.ui.amount

import de.mimetro.active.R
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import de.mimetro.activecore.domain.model.SupplyAssignment
import app.gui.base.AbstractFragment
import app.resources.ResourceSelectionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

class ResourceAmountSelectionFragment : AmountFragment() {

    /** View bindings. */
    internal lateinit var binding: ResourceAmountSelectionBinding

    /** Amount view model of this fragment. */
    internal val viewModel by navViewModelsParameterized(
        ResourceAmountViewModel::class
    )

    /** Resource selection view model, shared with the activity when there is one. */
    internal val resourceSelectionViewModel by lazy<ResourceSelectionViewModel> {
        // With an attached activity, the view model comes from the activity's store, so the
        // activity and its other fragments get the same instance. If activity is null at first
        // access, it falls back to a view model scoped to this fragment alone. lazy keeps
        // whichever choice the first use made.
        activity?.let {
            ViewModelProvider(
                it.viewModelStore,
                PresenterInitViewModelFactory(viewModelFactory) {}
            )[ResourceSelectionViewModel::class.java]

        } ?: ViewModelProvider(
            this,
            SecondPresenterInitViewModelFactory(viewModelFactory) {}
        )[ResourceSelectionViewModel::class.java]
    }

    /** The amount view model, as the view state setup reads it. */
    internal val viewModelState: StateFlow<ResourceAmountViewModel?> by lazy { MutableStateFlow(viewModel) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ResourceAmountSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When context is null, all view setup below and the confirm listener are skipped, but the
        // view state coroutine below still starts.
        context?.let { context ->


            val toolbarBinding: ToolbarBinding = binding.toolbarLayout

            toolbarBinding.toolbar.apply {
                navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_back)
                setNavigationOnClickListener {
                    // Toolbar back does the same as the system back key.
                    activity?.onBackPressed()
                }
            }

            binding.amountCell.apply {
                setTitle(getString(R.string.resource_amount_selection_title))
                setIcon(ContextCompat.getDrawable(context, R.drawable.ic_warehouse))
            }

            binding.resourceCell.apply {
                setTitle(getString(R.string.resource_selection_title))
                setIcon(ContextCompat.getDrawable(context, R.drawable.ic_warehouse))
            }

            binding.amountCell.editText.run {

                // The keyboard is shown and the cursor moved to the end only if the field actually
                // took focus.
                if (requestFocus()) {
                    val imm =
                        this.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)

                    setSelection(text.length)
                }

            }

            binding.amountCell.editText.run {
                inputType = InputType.TYPE_CLASS_PHONE
                // At most two decimals, rounded half up, no grouping, at least one integer digit,
                // in the default locale: with '.' as separator 1234.567 formats as "1234.57", 3 as
                // "3" and 0.5 as "0.5".
                val numberFormat = NumberFormat.getNumberInstance().apply {
                    minimumFractionDigits = 0
                    maximumFractionDigits = 2
                    minimumIntegerDigits = 1
                    roundingMode = RoundingMode.HALF_UP
                    isGroupingUsed = false
                }
                // Separator of the default locale, for example ',' in a German locale and '.' in
                // an English one. Both characters are in the allowed list below.
                val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
                // Characters accepted in the amount field
                val allowedChars = listOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', ',', '.')
                // Applies when the field gains focus later. The focus taken above has already
                // placed the cursor at the end.
                setSelectAllOnFocus(true)
                // Each value the watcher reports goes to viewModel.updateAmount, and the watcher
                // also gets allowedChars.
                addTextChangedListener(
                    AmountTextWatcher(
                        this,
                        decimalSeparator,
                        numberFormat,
                        { newValue -> viewModel.updateAmount(newValue) },
                        allowedChars
                    )
                )
            }


            binding.confirmButton.setOnClickListener {
                // Launched in the view lifecycle scope, so the coroutine is cancelled when the
                // view is destroyed, including while it is still waiting for the assignment.
                viewLifecycleOwner.lifecycleScope.launch {
                    AssignmentSelectionCoroutine(this@ResourceAmountSelectionFragment).run()
                }
            }


        }

        // Runs only while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends the block while the view is below STARTED and resumes it
            // later, rather than cancelling it.
            ViewStateCoroutine(this@ResourceAmountSelectionFragment).run()
        }
    }



    /** The confirm action: the current assignment goes to the selection, then the overview shows. */
    override suspend fun confirmAmount() = AssignmentSelectionCoroutine(this).run()

    /**
     * Companion Factory.
     */
    companion object {

        // The assignment is stored under "EXTRA_ITEM". putParcelable only compiles because
        // SupplyAssignment is Parcelable.
        fun newInstance(item: SupplyAssignment<*>) = ResourceAmountSelectionFragment().also {
            it.arguments = Bundle().apply {
                putParcelable("EXTRA_ITEM", item)
            }
        }

    }

}
