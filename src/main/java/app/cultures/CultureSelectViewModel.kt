// View model of the culture selection: the fields' cultures with their selection, and saving it.
package app.cultures

import androidx.lifecycle.ViewModel
import app.beacon3.Field
import app.beacon3.FieldCulture
import app.usecase.TrackingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The cultures are those of the fields, one per crop name. The selection starts from the stored
 * one (all cultures when none is stored) and is only stored by [save].
 */
class CultureSelectViewModel(private val fieldUseCase: TrackingRepository) : ViewModel() {

    /** Crop names chosen on this screen; null until the user changes the stored selection. */
    private val changedSelection = MutableStateFlow<Set<String>?>(null)

    private var storedSelection: Set<String> = emptySet()

    @Suppress("UNCHECKED_CAST")
    val cultures: Flow<List<FieldCulture>> = combine(
        fieldUseCase.observeDevices(),
        fieldUseCase.getState() as Flow<List<String>>,
        changedSelection
    ) { fields: List<Field>, stored: List<String>, changed: Set<String>? ->
        storedSelection = stored.toSet()
        val selected = changed ?: storedSelection
        fields.distinctBy { it.cropName }.map {
            FieldCulture(it.cropName, it.cropAbbreviation, it.cropHexColor, it.cropName in selected)
        }
    }

    /** Selects the culture when it is not selected, otherwise deselects it. */
    fun toggle(culture: FieldCulture) {
        val current = changedSelection.value ?: storedSelection
        val name = culture.name ?: return
        changedSelection.value = if (name in current) current - name else current + name
    }

    /** Stores the selection, so that the map shows the fields of the selected cultures. */
    fun save() {
        fieldUseCase.setDevices((changedSelection.value ?: storedSelection).toList())
    }
}
