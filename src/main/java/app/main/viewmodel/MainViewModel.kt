package app.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.beacon3.NotificationDto
import app.messages.toThemeConfig
import app.power.PowerSupplyListener
import app.service.AppServiceUtil
import app.usecase.ConfigRepository
import app.usecase.LocationUseCase
import app.usecase.MqttBeaconRepository
import app.usecase.SettingsRepository
import app.usecase.TrackingGateway
import app.usecase.WarningSource
import app.usermessage.AppUserMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import logging.Logger2
import menuitems.MenuItem2

/**
 * Main screen (bottom navigation). Built by [DependencyProvider]; the parameter order must match
 * its constructor call. MainActivity reads [unreadCount] for the inbox badge, [userMessages] to
 * open the message screen and [menuItems] for the warning popup.
 */
class MainViewModel(
    @JvmField val locationUseCase: LocationUseCase,
    @JvmField val mqttBeaconRepository: MqttBeaconRepository,
    @JvmField val userUseCase: SettingsRepository,
    @JvmField val configRepository: ConfigRepository,
    @JvmField val powerSupplyChangeRegister: PowerSupplyListener,
    @JvmField val appServiceUtil: AppServiceUtil,
    @JvmField val analyticsUseCase: TrackingGateway,
    @JvmField val warningsUseCase: WarningSource
) : ViewModel() {

    private val warnings: Flow<List<NotificationDto>> = warningsUseCase.warnings.asFlow()

    /** Number of current warnings, shown as the badge of the inbox item. */
    val unreadCount: Flow<Int> = warnings.map { it.size }

    /** The most important current warning as a popup entry, or null when there is none. */
    val menuItems: Flow<MenuItem2?> = warnings.map { list -> list.firstOrNull()?.toThemeConfig() }

    private val _userMessages = MutableSharedFlow<AppUserMessage>(extraBufferCapacity = 1)

    /** Messages to open in the user message screen, each delivered once. */
    val userMessages: Flow<AppUserMessage> = _userMessages.asSharedFlow()

    init {
        // The message of the app's version (the build version that UserMessageUseCaseImpl looks
        // up), unless it was shown already; none, or none to be had, leaves the main screen as is.
        viewModelScope.launch {
            try {
                if (configRepository.loadConfig() != true) {
                    configRepository.showUserMessage("2.2.10-6fb786646")?.let { showUserMessage(it.toAppUserMessage()) }
                }
            } catch (e: Exception) {
                Logger2.d(e)
            }
        }
    }

    /** Queues [message] for the main screen to show. */
    fun showUserMessage(message: AppUserMessage) {
        _userMessages.tryEmit(message)
    }

    /**
     * Resumes tracking when the user has it switched on: the location updates and the foreground
     * service that keeps them running.
     */
    fun resumeTracking() {
        if (locationUseCase.isTrackingEnabled) {
            locationUseCase.startTracking()
            appServiceUtil.startService(AppServiceUtil.ServiceType.TRACKING)
        }
    }
}
