package app.information

/**
 * Calls updateFields on the view model read from the fragment at each invocation.
 */
class RefreshDataStep1(
    private val fragment: AppInformationSettingFragment
) {
    /** The form the refresh action builds, with the coroutine completion it leaves empty. */
    constructor(fragment: AppInformationSettingFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    suspend operator fun invoke() = with(fragment.viewModel) {
        updateFields()
    }
}
