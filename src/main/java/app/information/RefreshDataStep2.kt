package app.information

/**
 * Calls updateUser on the view model read from the fragment at each invocation.
 */
class RefreshDataStep2(
    private val fragment: AppInformationSettingFragment
) {
    suspend operator fun invoke() = with(fragment.viewModel) {
        updateUser()
    }
}
