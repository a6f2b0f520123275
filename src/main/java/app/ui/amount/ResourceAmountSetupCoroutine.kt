/*
 * Binds the view model's flows to the fragment's views within the given scope: the title goes to
 * the toolbar, the price unit label goes to the summary cell suffixed "/ha", and validity enables
 * the save button. A launched coroutine writes the first amount to the field, selects it and
 * attaches the editor action listener.
 */
package app.ui.amount

import app.util.labelRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

suspend fun CoroutineScope.setupResourceAmount(fragment: ResourceAmountSelectionFragment) {
    with(fragment.viewModel) {
        title.onEach {
            fragment.binding.toolbarLayout.toolbar.title = it
        }.launchIn(this@setupResourceAmount)

        // Requires fragment.viewModelState to hold a value here, or the !! throws.
        fragment.viewModelState.value!!.priceFlow.onEach {
            val str = fragment.getString(it.labelRes())
            fragment.binding.summaryCell.content = "$str/ha"
        }.launchIn(this@setupResourceAmount)

        fragment.viewModelState.value!!.validFlow.onEach {
            fragment.binding.saveButton.isEnabled = it
        }.launchIn(this@setupResourceAmount)

        launch {
            // The view model's init already seeded the amount from the assignment, so this returns
            // at once.
            val originValue = amountState.first()

            // Uses the default locale, so 2.5 may show as "2,50", which the action listener
            // accepts.
            fragment.binding.amountCell.content = "%.2f".format(originValue)
            fragment.binding.amountCell.editText.selectAll()
            fragment.binding.amountCell.editText.setOnEditorActionListener(AmountEditorActionListener(fragment))
        }
    }
}
