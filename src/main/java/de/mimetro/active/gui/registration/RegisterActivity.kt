/*
 * Registers the device with a five-character code. Setup wires submit, help, FAQ and
 * tutorial-close buttons and the keyboard action, and shows a non-cancelable info dialog when
 * launched with the AUTH deregistration reason. Submitting validates the code, runs the view
 * model's registration coroutine as an Rx single on the IO scheduler and maps success or error to
 * a Result. It then emits Loading before that Result into a fresh LiveData watched by one shared
 * observer, and each submit replaces the previous LiveData.
 */
package de.mimetro.active.gui.registration

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.gui.base.AbstractActivity
import app.gui.registration.RegisterEditorActionListener
import app.gui.registration.RegisterViewModel
import app.gui.registration.RegisterViewModelFactoryWrapper
import app.gui.registration.RegisterViewModelRegisterDeviceCoroutine
import app.listeners.PrimaryActionClickListener
import app.listeners.SecondaryActionClickListener
import app.startup.ResultMapper
import app.ui.callbacks.DialogClickListener
import app.ui.callbacks.RegisterResultObserver
import app.ui.clicks.ClickHandler
import app.ui.clicks.ClickHandler2
import app.ui3.hide
import app.ui3.hideKeyboard
import app.viewmodel2.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.rxSingle
import de.mimetro.active.R
import de.mimetro.active.gui.logout.LogoutActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import menuitems.MessageHelper
import io.reactivex.schedulers.Schedulers
import ui.binding.RegisterBinding

class RegisterActivity : AbstractActivity() {

    /**
     * Holds the latest submit's LiveData so its observers can be removed; null until the first
     * valid submit.
     */
    @JvmField var resultLiveData: LiveData<*>? = null
    lateinit var registrationObserver: RegisterResultObserver
    /**
     * Inflated on first access, which can be clearTutorialViews in onCreate before setContentView.
     */
    val binding: RegisterBinding by lazy { RegisterBinding.inflate(layoutInflater) }
    @JvmField val viewModel: Lazy<RegisterViewModel> = lazy { ViewModelProvider(this, RegisterViewModelFactoryWrapper(viewModelFactory) {
    }).get(RegisterViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the tutorial fragment is popped and its views hidden, so the screen
        // restarts without it.
        if(savedInstanceState != null) {
            clearTutorialViews()
        }
        setContentView(binding.root)

        binding.btnSubmit.setOnClickListener(PrimaryActionClickListener(11, this))
        // Help opens the tutorial (ClickHandler2 kind 8), which shows the FAQ link and its close button.
        binding.btnCloseTutorial.setOnClickListener { clearTutorialViews() }
        binding.btnFaqTutorial.setOnClickListener(SecondaryActionClickListener(11, this))
        binding.btnHelp.setOnClickListener(ClickHandler2(8, this))
        binding.codeInput.setOnEditorActionListener(RegisterEditorActionListener(this))
        // Letters are converted to upper case as they are typed.
        binding.codeInput.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

        // Created once and attached to every submit's LiveData.
        registrationObserver = RegisterResultObserver(2, this)
        // Grund der Abmeldung aus der LogoutActivity
        intent?.extras?.let { b ->
            b.get("DEREGISTER_REASON")?.let { o ->
                if(o is LogoutActivity.DeregisterReason && o == LogoutActivity.DeregisterReason.AUTH) {
                    // Only the AUTH reason shows this; other reasons or a missing extra show
                    // nothing.
                    val dialog = AlertDialog.Builder(this, R.style.ThemeInfoDialog)
                            .setTitle(R.string.info)
                            .setMessage(R.string.reason_deregister)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok, DialogClickListener(2, this))
                            .create()
                    dialog.show()
                }
            }
        }
    }

    fun clearTutorialViews() {
        // Pops the tutorial fragment at once; with an empty back stack it does nothing.
        supportFragmentManager.popBackStackImmediate()
        binding.fragmentContainer.hide()
        binding.btnCloseTutorial.hide()
        binding.btnFaqTutorial.hide()
    }

    /** The submit action under the name PrimaryActionClickListener calls it. */
    fun register() = submitCode()

    fun submitCode() {
        // Surrounding whitespace is trimmed first, so " AB12C " becomes "AB12C", length 5, and
        // passes.
        val code = binding.codeInput.text.trim().toString()
        hideKeyboard(this)
        // Checks run in order: empty, wrong length, offline; the first failure shows its message
        // and nothing is sent, e.g. "AB12" gets the length hint.
        if (TextUtils.isEmpty(code)) {
            MessageHelper.showMessage(binding.root, R.string.no_code)
        } else if (code.length != 5) {
            MessageHelper.showMessage(binding.root, R.string.hint_tile_code)
        } else if (!MessageHelper.isOnline(this)) {
            MessageHelper.showOfflineHint(binding.root)
        } else {
            binding.progressContainer.visibility = View.VISIBLE
            // Asks the parent to lay out again so the newly shown overlay is measured.
            binding.progressContainer.parent.requestLayout()
            // The coroutine object is cast to a suspending block so rxSingle can run it.
            @Suppress("UNCHECKED_CAST")
            val source = rxSingle(block = RegisterViewModelRegisterDeviceCoroutine(viewModel.value, code, null) as suspend CoroutineScope.() -> Any)
                    .subscribeOn(Schedulers.io())
            // Results arrive on the main thread, where MutableLiveData.value may be set.
            val observed = source.observeOn(AndroidSchedulers.mainThread())
            val mapped = observed.map<Any> { Result.Success(it) }
            // ResultMapper turns a thrown error into a result value delivered like a success.
            val recovered = mapped.onErrorReturn { ResultMapper(1).apply(it) }
            // The single becomes a one-item Flowable.
            val flow = recovered.toFlowable()
            // zuerst den Ladezustand, danach das Ergebnis der Registrierung liefern
            val liveData = MutableLiveData<Any>()
            // concatArray subscribes to the single only after Loading, so the observer sees
            // Loading, then exactly one result.
            Flowable.concatArray(Flowable.just<Any>(Result.Loading<Any>()), flow)
                    .subscribe { liveData.value = it }
            // Detaches the observer from the previous attempt so its late result no longer
            // arrives.
            resultLiveData?.removeObservers(this)
            resultLiveData = liveData
            // Observed with the activity as owner, so delivery pauses while stopped and ends on
            // destroy.
            liveData.observe(this, registrationObserver)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
