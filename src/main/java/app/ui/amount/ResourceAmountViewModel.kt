/*
 * Holds the editing state for one supply assignment's amount. The init block takes the title and
 * unit from the assignment's item, then seeds the amount. setAmount is the only write path: it
 * stores the raw value, recomputes validity and copies the value into the assignment only when
 * valid.
 */
package app.ui.amount

import androidx.lifecycle.ViewModel
import app.beacon3.ItemUnit
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import de.mimetro.activecore.domain.model.SupplyAssignment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.beacon3.Fertilizer
import app.beacon3.HarvestStorageInfo
import app.beacon3.MiscItem as ItemProduct

class ResourceAmountViewModel @AssistedInject constructor(
    @Assisted assignment: SupplyAssignment<*>
) : ViewModel() {
    val title = MutableStateFlow("")

    private val amount = MutableStateFlow<Double?>(null)
    val amountState = amount

    private val  priceState = MutableStateFlow<ItemUnit?>(null)
    val priceFlow = priceState.asStateFlow()

    private val validState = MutableStateFlow(false)
    val validFlow = validState

    private val assignmentState = MutableStateFlow(assignment)
    val assignmentFlow = assignmentState.asStateFlow()

    init {
        // Any other item type leaves the title as "" and the price unit null.
        when (val item: Any? = assignment.item) {
            is ItemProduct -> {
                title.value = item.name
                priceState.value = item.unit
            }

            is Fertilizer -> {
                title.value = item.name
                priceState.value = item.unit
            }

            is HarvestStorageInfo -> {
                title.value = item.name
                priceState.value = item.unit
            }
        }

        // Seeding through setAmount makes the initial validity match the stored amount, so a
        // stored 0.0 starts with save disabled.
        setAmount(assignment.amount)
    }

    /**
     * For example, -1.0 is stored as the amount but marks the state invalid and leaves the
     * assignment's previous amount in place.
     */
    fun setAmount(value: Double?) {
        amount.value = value
        val valid = value != null && value > 0.0
        validState.value = valid

        // The repeated null check lets value be smart-cast to a non-null Double for copy.
        if (valid && value != null) {
            assignmentState.value = assignmentState.value.copy(amount = value)
        }
    }

    /** setAmount under the name the amount field's text watcher reports a parsed value by. */
    fun updateAmount(value: Double?) = setAmount(value)
}
