package app.information

/**
 * Calls updateActiveBoxes on the view model read from the fragment at each invocation.
 */
class RefreshDataStep4(
    private val fragment: AppInformationSettingFragment
) {
    suspend operator fun invoke() = with(fragment.viewModel) {
        updateActiveBoxes()
    }
}
