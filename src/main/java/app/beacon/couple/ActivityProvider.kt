/*
 * Supplies the fragment's current activity, which is null while detached.
 */
package app.beacon.couple

internal class ActivityProvider(
    private val fragment: CoupleBeaconSelectEntityFragment
) : () -> Any? {
    override fun invoke(): Any? = fragment.activity
}
