package app.fieldlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.beacon3.Field
import app.beacon3.Result
import app.flow.FlowHelpers
import app.usecase.TrackingGateway
import app.usecase.TrackingRepository
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import io.reactivex.disposables.CompositeDisposable

class FieldSearchViewModel(
    private val fieldUseCase: TrackingRepository,
    private val analyticsUseCase: TrackingGateway
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val isLoading = FlowHelpers.createStateFlow(true)
    @JvmField val searchQuery = FlowHelpers.createStateFlow("")
    private val searchResult = FlowHelpers.createStateFlow<Result<List<Field>>?>(null)

    val results = searchResult.asStateFlow()

    /** The analytics use case, under the name the search screen reports through. */
    val analytics: TrackingGateway
        get() = analyticsUseCase

    /** Where the field the user picks is stored. */
    val fieldStore = FieldStore(fieldUseCase)

    /** Hands the picked field to the field use case, which makes it the selected one for the map. */
    class FieldStore(private val fieldUseCase: TrackingRepository) {
        fun select(field: Field) {
            fieldUseCase.addDevice(field)
        }
    }

    init {
        // Both the field list and the query are re-filtered whenever either one changes. The query
        // starts as an empty string, which matches every name.
        fieldUseCase.observeDevices().combine(searchQuery, ::filterForQueryAndSort).onEach {
            searchResult.value = Result.Success(it)
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            results.first()

            try {
                fieldUseCase.sync(true)
            } catch (err: Throwable) {
                // If successfully fallen back to previous results, then don't change state to error
                val hadResultsBefore = (searchResult.value as? Result.Success)?.value?.isEmpty()?.not() == true

                if (!hadResultsBefore) {
                    searchResult.value = Result.Failure(err)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    private fun filterForQueryAndSort(list: List<Field>, query: String): List<Field> {
        isLoading.value = true

        return list.asSequence()
            .filter { it.geometry != null }
            .filter { it.fieldName.contains(query, ignoreCase = true) }
            .sortedWith(CaseInsensitiveComparator())
            .toList()
            .also {
                isLoading.value = false
            }
    }
}
