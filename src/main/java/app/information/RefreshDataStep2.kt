package app.information

/**
 * Calls updateUser on the view model read from the fragment at each invocation.
 */
class RefreshDataStep2(
    private val fragment: AppInformationSettingFragment
) {
    /** The form the refresh action builds, with the coroutine completion it leaves empty. */
    constructor(fragment: AppInformationSettingFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    suspend operator fun invoke() = with(fragment.viewModel) {
        updateUser()
    }
}
