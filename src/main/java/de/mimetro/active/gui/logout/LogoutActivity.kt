package de.mimetro.active.gui.logout

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.gui.base.AbstractActivity
import app.viewmodel.factory.LogoutViewModel
import app.viewmodel.factory.OnDeregisterCoroutine
import de.mimetro.active.R
import de.mimetro.active.gui.splash.SplashActivity
import kotlinx.coroutines.launch

/**
 * Signs the device out: stops tracking and the service, clears the app's data, then restarts the
 * app at the splash screen. A [DeregisterReason] passed in [EXTRA_DEREGISTER_REASON] is handed on,
 * so the register screen can tell the user why the device was signed out.
 */
class LogoutActivity : AbstractActivity() {

    /** Read as `viewModel.value` by [OnDeregisterCoroutine]. */
    val viewModel: Lazy<LogoutViewModel> = lazy(LogoutViewModelCreator(this, LogoutInitCallback))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deregister)
        // Runs in the activity's scope: after a recreation the logout starts again, and its steps
        // may run twice without harm.
        lifecycleScope.launch { OnDeregisterCoroutine(this@LogoutActivity).run() }
    }

    /**
     * Called with null when the logout succeeded, or with the error that stopped it.
     */
    fun handleResult(error: Throwable?) {
        if (error == null) {
            val next = Intent(this, SplashActivity::class.java)
            // A new task without the screens of the signed-out session.
            next.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val reason = intent.extras?.get(EXTRA_DEREGISTER_REASON)
            if (reason is DeregisterReason) {
                next.putExtra(EXTRA_DEREGISTER_REASON, reason)
            }
            startActivity(next)
        } else {
            Toast.makeText(this, R.string.deregister_failed, Toast.LENGTH_LONG).show()
        }
        finish()
    }

    /** Back is ignored while the logout runs, so it cannot be left half done. */
    @Deprecated("Back is disabled on this screen")
    override fun onBackPressed() {
    }

    /** Why the device was signed out; passed as a Serializable extra. */
    enum class DeregisterReason {
        /** The server no longer accepted the device's credentials. */
        AUTH,
    }

    companion object {
        const val EXTRA_DEREGISTER_REASON = "DEREGISTER_REASON"
    }
}
