/*
 * Application entry point that builds the dependency graph once in onCreate and starts
 * process-wide background work. onCreate stores the singleton first, installs the RxJava error and
 * main-thread scheduler hooks, builds the app-to-app and application components, then copies use
 * cases and the lifecycle observer out of them into lateinit fields. Next it launches app
 * initialization on the IO dispatcher, subscribes location tracking and repository setup on the io
 * scheduler, applies the saved night mode and registers the observer. Rx subscriptions are kept in
 * disposables, which onTerminate disposes.
 */
package de.mimetro.active

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.appcompat.app.AppCompatDelegate
import app.app2app.App2AppComponentImpl
import app.app2app.App2AppModule
import app.beacon4.BeaconRepositoryHolder
import app.di.AppComponentHolder
import app.di.ApplicationComponent
import app.factory.ApplicationModule
import app.finder.ViewFinder
import app.labels.AppVersionInfo
import app.service.AppService
import app.startup.CallbackConsumer
import app.startup.LocationConsumer
import app.startup.LocationPermissionHandler
import app.startup.ResultMapper
import app.startup.initializeApp
import app.usecase.LocationUseCase
import app.usecase.SyncUseCase
import app.usecase.WarningsProvider
import app.usecase.ZoomStore
import io.reactivex.android.plugins.RxAndroidPlugins
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.EmptyCompletableObserver
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.launch

internal class ActiveApp : Application() {

    /**
     * Exposes the singleton through instance, which is set at the start of onCreate; reading it
     * before then throws because it is lateinit.
     */
    companion object : InstanceHolder {
        lateinit var instance: ActiveApp
            private set
    }

    /** The type that Java callers give ActiveApp.Companion; getInstance() also stands on it. */
    interface InstanceHolder {
        companion object {
            @JvmStatic
            fun getInstance(): ActiveApp = instance
        }
    }

    lateinit var appComponent: ApplicationComponent
        private set
    lateinit var locationUseCase: LocationUseCase
    lateinit var setupUseCase: BeaconRepositoryHolder
        private set
    lateinit var syncUseCase: SyncUseCase
        private set
    lateinit var warningsProvider: WarningsProvider
        private set
    lateinit var appServiceUtil: AppService
    lateinit var activeLifecycleObserver: ActiveLifeCycleObserver
        private set
    lateinit var dayNightPreferencesUseCase: ZoomStore
        private set
    val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        // Set before anything else so code reached during startup can read ActiveApp.instance, as
        // ActiveLifeCycleObserver does.
        instance = this
        RxJavaPlugins.setErrorHandler(CallbackConsumer(ErrorLogger, 0))
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(ResultMapper(0) as io.reactivex.functions.Function<java.util.concurrent.Callable<io.reactivex.Scheduler>, io.reactivex.Scheduler>)
        disposables.clear()

        val app2AppComponent = App2AppComponentImpl(
            App2AppModule(
                context = this,
                accountManager = ViewFinder(),
                appVersionInfo = AppVersionInfo(
                    getString(2131886113),
                ),
            )
        )
        appComponent = AppComponentHolder(ApplicationModule(this), app2AppComponent)
        // The cast holds because appComponent was assigned an AppComponentHolder on the line
        // above; the fields below read from its component and its providers.
        val appComponentHolder = appComponent as AppComponentHolder
        val component = appComponentHolder.component
        locationUseCase = component.machineRepository
        setupUseCase = component.mapRepository
        syncUseCase = component.syncUseCase
        warningsProvider = component.warningsProvider
        appServiceUtil = appComponentHolder.appService.get()
        activeLifecycleObserver = appComponentHolder.activeLifeCycleObserver.get()
        dayNightPreferencesUseCase = component.userRepository

        // Runs in GlobalScope, so this job is not cancelled when onTerminate disposes the Rx
        // subscriptions.
        GlobalScope.launch(Dispatchers.IO, block = initializeApp(this))

        disposables.add(
            locationUseCase.observeTracking().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
                LocationConsumer(LocationPermissionHandler(this), 0)
            )
        )

        // A null completable from initialize() stops onCreate with a NullPointerException instead
        // of skipping setup.
        val setupSource = setupUseCase.repository.initialize()
            ?: throw NullPointerException("source is null")
        val setupObserver = EmptyCompletableObserver()
        setupSource.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(setupObserver)
        // The observer is itself the disposable, so adding it lets onTerminate cancel setup if it
        // is still running.
        disposables.add(setupObserver)

        // Stored preference 0 and 1 select a fixed night mode; other values leave it unchanged.
        when (dayNightPreferencesUseCase.dayNightMode()) {
            // Stored 0 selects MODE_NIGHT_NO (1) and stored 1 selects MODE_NIGHT_YES (2).
            0 -> AppCompatDelegate.setDefaultNightMode(1)
            1 -> AppCompatDelegate.setDefaultNightMode(2)
        }

        // The same observer receives process start and stop events here and per-activity callbacks
        // on the next line.
        ProcessLifecycleOwner.get().lifecycle.addObserver(activeLifecycleObserver)
        registerActivityLifecycleCallbacks(activeLifecycleObserver)
    }

    override fun onTerminate() {
        disposables.dispose()
        super.onTerminate()
    }
}
