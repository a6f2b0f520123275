// Name the information screen's view model gives the flow of the fields' last update time.
package app.information

typealias FieldsFlow = UpdateTimeFieldsFlow
