// The owner producer of the map screen's view models: no activity, so each lives in the fragment's own store.
package app.map

import androidx.fragment.app.FragmentActivity

/** Always yields null. */
object NoActivityProvider : () -> FragmentActivity? {
    override fun invoke(): FragmentActivity? = null
}
