// Base of the amount screen, where the user enters how much of a supply a beacon gets.
package app.ui.amount

import app.gui.base.AbstractFragment

/** The click listeners of the amount screen reach the screen through this type. */
abstract class AmountFragment : AbstractFragment() {

    /** Takes the entered amount over into the resource selection and shows the overview. */
    abstract suspend fun confirmAmount()
}
