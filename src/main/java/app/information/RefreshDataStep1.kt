package app.information

/**
 * Calls updateFields on the view model read from the fragment at each invocation.
 */
class RefreshDataStep1(
    private val fragment: AppInformationSettingFragment
) {
    suspend operator fun invoke() = with(fragment.viewModel) {
        updateFields()
    }
}
