package app.gui.registration

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import de.mimetro.active.gui.registration.RegisterActivity

/**
 * The keyboard's done key (or enter) in the TAN field submits the code, like the register button.
 */
class RegisterEditorActionListener(private val activity: RegisterActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val enterPressed = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER &&
            event.action == KeyEvent.ACTION_DOWN
        if (actionId == EditorInfo.IME_ACTION_DONE || enterPressed) {
            activity.submitCode()
            return true
        }
        return false
    }
}
