package app.information

import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import app.beacon3.Result
import io.reactivex.subjects.PublishSubject
import app.usecase.BeaconUseCase
import app.usecase.DeviceSource
import app.usecase.MqttBeaconRepository
import app.usecase.SettingsRepository
import app.usecase.TrackingGateway
import app.usecase.TrackingRepository
import util.asResultFlow
import util.toPagingFlow
import java.text.SimpleDateFormat
import java.util.Locale
import app.viewmodel2.Outcome
import de.mimetro.active.ActiveApp
import kotlinx.coroutines.flow.Flow

/**
 * Exposes lazily built streams and suspend refresh actions that report failure as a Result instead
 * of throwing.
 */
class AppInformationSettingViewModel(
    private val fieldUseCase: TrackingRepository,
    val beaconUseCase: MqttBeaconRepository,
    val userUseCase: SettingsRepository,
    val deviceUseCase: DeviceSource,
    val analyticsUseCase: TrackingGateway,
    private val mQTTUseCase: BeaconUseCase
) : ViewModel() {

    private val isUpdating = PublishSubject.create<Boolean>()

    val fieldsFlow: FieldsFlow by lazy {
        FieldsFlow(fieldUseCase.observeLocation(), this)
    }
    /**
     * Lazy, so the observe calls run only when the property is first read, and only once per view
     * model.
     */
    val boxesLiveData by lazy {
        toPagingFlow(mQTTUseCase.observeBeaconCount().subscribeOn(io.reactivex.schedulers.Schedulers.io())).toLiveData()
    }
    val userLiveData by lazy {
        userUseCase.observeEnabled().asResultFlow()
    }

    /**
     * Any Exception from setRunning becomes Result.Error. The finally step runs on both outcomes,
     * so isUpdating is marked after every attempt; the other update functions follow the same
     * pattern.
     */
    suspend fun updateActiveBoxes(): Result<Any> = try {
        beaconUseCase.setRunning(true)
        Result.Success(Any())
    } catch (e: Exception) {
        Result.Error(e)
    } finally {
        isUpdating.onNext(true)
    }

    suspend fun updateColleagues(): Result<Any> = try {
        deviceUseCase.sync()
        Result.Success(Any())
    } catch (e: Exception) {
        Result.Error(e)
    } finally {
        isUpdating.onNext(true)
    }

    suspend fun updateFields(): Result<Any> = try {
        fieldUseCase.sync(false)
        Result.Success(Any())
    } catch (e: Exception) {
        Result.Error(e)
    } finally {
        isUpdating.onNext(true)
    }

    suspend fun updateUser(): Result<Any> = try {
        userUseCase.login()
        Result.Success(Any())
    } catch (e: Exception) {
        Result.Error(e)
    } finally {
        isUpdating.onNext(true)
    }

    /** The beacon use case under the name the screen reads the connection state from. */
    val mqttUseCase: BeaconUseCase get() = mQTTUseCase

    /** Emits true after each refresh attempt, whatever its outcome. */
    @JvmField val updates: PublishSubject<Boolean> = isUpdating

    /** Whether the power supply receiver is enabled, as outcomes. */
    val powerSupplyFlow: Flow<Outcome<Boolean>> get() = userLiveData

    /** The app's version name, shown in the version row. */
    fun app_information(): String =
        ActiveApp.instance.getString(2131886113)

    /** Turns analytics tracking on or off, as the screen's switch says. */
    fun updateIsEnabled(enabled: Boolean) {
        analyticsUseCase.setTrackingEnabled(enabled)
    }

    /** Turns reacting to power supply changes on or off, as the screen's switch says. */
    fun updatePowerSupply(enabled: Boolean) {
        userUseCase.setAutoSync(enabled)
    }

    /** The timestamp formatted as in [formatTimestamp] of the companion. */
    fun formatTimestamp(value: Long): String = formatTimestamp(this, value)

    companion object {

        // Relative day plus time for timestamps from today up to two days back, full date otherwise.
        fun formatTimestamp(viewModel: AppInformationSettingViewModel, value: Long): String =
            when {
                // Values of 1 or below, including 0 and negatives, give no text instead of a
                // formatted timestamp.
                value <= 1L -> ""
                // Future times fail all three checks and fall to the full date. For example,
                // yesterday at 14:05:09 gives the relative day word followed by ", 14:05:09". Each
                // call builds a new SimpleDateFormat, so no formatter instance is shared between
                // callers.
                DateUtils.isToday(value)
                        || DateUtils.isToday(value + DateUtils.DAY_IN_MILLIS)
                        || DateUtils.isToday(value + 2 * DateUtils.DAY_IN_MILLIS) ->
                    DateUtils.getRelativeTimeSpanString(
                        value,
                        System.currentTimeMillis(),
                        DateUtils.DAY_IN_MILLIS,
                        0
                    ).toString() +
                            SimpleDateFormat(", HH:mm:ss", Locale.getDefault())
                                .format(value)

                else -> SimpleDateFormat("dd.MM.yy, HH:mm:ss", Locale.getDefault()).format(value)
            }
    }
}
