// Name the information screen's view model gives the flow of the fields' last update time.
package app.information

import kotlinx.coroutines.flow.Flow

typealias FieldsFlow = UpdateTimeFieldsFlow

/** Builds the flow over an upstream that Java declares without its element type. */
@Suppress("UNCHECKED_CAST")
fun FieldsFlow(upstream: Flow<*>, viewModel: AppInformationSettingViewModel): FieldsFlow =
    UpdateTimeFieldsFlow(upstream as Flow<Any>, viewModel)

/** The screen reads the flow as `fieldsFlow()`; it is the flow itself. */
operator fun UpdateTimeFieldsFlow.invoke(): Flow<String> = this
