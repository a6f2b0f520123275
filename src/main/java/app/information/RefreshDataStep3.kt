package app.information

/**
 * Calls updateColleagues on the view model read from the fragment at each invocation.
 */
class RefreshDataStep3(
    private val fragment: AppInformationSettingFragment
) {
    suspend operator fun invoke() = with(fragment.viewModel) {
        updateColleagues()
    }
}
