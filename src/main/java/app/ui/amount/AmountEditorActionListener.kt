/*
 * Handles the keyboard action on the amount field. It reads the field's text with commas turned
 * into dots. If the number is above zero and the action is Enter or Done, it clears focus, hides
 * the soft keyboard and triggers the fragment's save button.
 */
package app.ui.amount

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class AmountEditorActionListener(private val fragment: ResourceAmountSelectionFragment) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Accept a comma as decimal separator
        val text = fragment.binding.amountCell.editText.text.toString().replace(",", ".")

        val inputTemp = text.toDoubleOrNull()

        // Empty or unparsable text becomes 0.0 and fails the check below, so "" or "1.2.3" does
        // nothing but is still consumed by returning true.
        val validNullableDouble = inputTemp ?: 0.0

        if (validNullableDouble > 0.0 && (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)) {
            v.apply {
                clearFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
            fragment.binding.saveButton.callOnClick()
        }
        return true
    }
}
