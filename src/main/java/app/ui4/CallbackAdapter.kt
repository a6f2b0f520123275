/*
 * Implements several unrelated callback interfaces and forwards each callback to the object held
 * in target, cast to the type that callback needs. Each override assumes target has that type, so
 * a call whose type does not match target throws ClassCastException. The adapter keeps no state of
 * its own and works only on fields of the cast target.
 */
package app.ui4

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.beacon.BeaconScannerImpl
import app.beacon.RangingNotifier
import app.rpc.CallListenerFactory
import app.rpc.Metadata
import app.tasks.OnCompleteListener
import app.tasks.Task
import appearance.Telemetry
import auth.TokenCache
import auth.TokenResult
import credentials.Credential
import de.mimetro.active.R
import de.mimetro.active.gui.feedback.FeedbackActivity
import keys.AuthKeys
import logging.LogWriter
import org.altbeacon.beacon.Region
import provider.Provider2
import provider.TokenSource
import publisher.PublisherFlow
import ranging.RangingStarter
import settings.SettingsMenuFragment
import settings.SettingsState
import state.StateSaver
import stateholder.StateHolder
import callback.ResultCallback

class CallbackAdapter(
    @JvmField public final val target: Any
) : TokenSource.Callback, StateSaver, Toolbar.OnMenuItemClickListener, ResultCallback, RangingStarter, OnCompleteListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stores the new credential, bumps version, and gives any listener a TokenResult from the
     * credential's token (EMPTY when the token is null), then attaches the credential to owner.
     * JVM monitors are re-entrant, so the nested locks on the same cache do not deadlock.
     */
    override fun onResultReady(result: Provider2<out Any>) {
        val self = target as TokenCache
        synchronized(self) {
            val credential = result.get() as Credential
            self.credential = credential
            
            synchronized(self) {
                self.version++
                val listener = self.listener
                if (listener != null) {
                    val tokenResult = synchronized(self) {
                        val currentCredential = self.credential
                        val token = currentCredential?.token()
                        if (token != null) TokenResult(token) else TokenResult.EMPTY
                    }
                    listener.onResult(tokenResult)
                }
            }
            
            val updatedCredential = self.credential!!
            updatedCredential.attach(self.owner)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val self = target as SettingsMenuFragment
        if (item.itemId == R.id.action_night_mode) {
            val value = self.viewModel.value
            val state = value as SettingsState
            val store = state.zoomStore
            val zoom = store.zoom
            // Switch between the two stored modes; any other value is left untouched
            when (zoom) {
                // Example: zoom 0 sets night mode 2 and stores 1. The next click sets mode 1 and
                // stores 0.
                0 -> {
                    Telemetry.setNightMode(2)
                    store.zoom = 1
                }
                1 -> {
                    Telemetry.setNightMode(1)
                    store.zoom = 0
                }
            }
            
            val activity = self.activity
            val appCompatActivity = activity as androidx.appcompat.app.AppCompatActivity
            val delegate = appCompatActivity.delegate
            // Reapplies day/night so the activity shows the new mode. The cast above throws if the
            // host activity is not an AppCompatActivity.
            delegate.applyDayNight()
        }
        // Returns false for every item, the night mode item included, so the click is never
        // reported as consumed.
        return false
    }

    override fun onTokenFetched(pair: Any?) {
        val listener = target as CallListenerFactory.Listener
        val token = pair as String?
        val authKey = AuthKeys.authorization
        LogWriter.log(1, "FirestoreCallCredentials", "Successfully fetched token.")
        val headers = Metadata()
        // A null token yields empty metadata, and the listener is still called with it.
        if (token != null) {
            val bearerToken = "Bearer $token"
            headers.put(authKey, bearerToken)
        }
        listener.onRequest(headers)
    }

    override fun startRanging(callback: PublisherFlow.Listener) {
        val scanner = target as BeaconScannerImpl
        val manager = scanner.beaconManager
        // Clears earlier notifiers first, so only this callback receives ranging results.
        manager.removeAllRangeNotifiers()
        val notifier = RangingNotifier(scanner, callback)
        manager.addRangeNotifier(notifier)
        // In AltBeacon, null identifiers match any beacon.
        val region = Region("activeRegionId", null, null, null)
        manager.startRangingBeaconsInRegion(region)
    }

    /**
     * Finishes the activity without checking whether the task succeeded.
     */
    override fun onComplete(task: Task<*>) {
        val feedbackActivity = target as FeedbackActivity
        feedbackActivity.finish()
    }

    override fun saveState(outState: Bundle) {
        val holder = target as StateHolder
        val store = holder.store
        store.saveState(outState)
    }

    override fun onRefresh() {
        // No refresh target is handled by this adapter.
    }
}
