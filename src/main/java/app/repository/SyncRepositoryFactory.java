/*
 * Dagger Factory that returns a new LocationRepositoryImpl on each get call. Five dependencies
 * come in as providers. The DateFormatter and RxTimer sources are fixed to the shared
 * FallbackProvider and RxTimerProvider instances, so the constructor cannot replace them.
 */
package app.repository;

import android.content.Context;
import app.data.dao.FieldsStore;
import app.data.dao.TrackingStore;
import dagger.internal.Factory;
import app.location.LocationWatcher;
import app.beacon.DateFormatter;
import app.beacon.FallbackProvider;
import timer.RxTimer;
import timer.RxTimerProvider;
import javax.inject.Provider;

public final class SyncRepositoryFactory implements Factory {

  public final Provider<LocationWatcher> deviceCache;
  public final Provider<TrackingStore> apiService;
  public final Provider<DateFormatter> timestampProvider;
  public final Provider<Context> context;
  public final Provider<RxTimer> settingsStore;
  public final Provider<FieldsStore> sessionStore;
  public final Provider<kotlinx.coroutines.CoroutineDispatcher> coroutineScope;

  public SyncRepositoryFactory(Provider deviceCache, Provider apiService, Provider context, Provider sessionStore, Provider coroutineScope) {
    // Both singletons are read before any field is assigned, and they fill the two providers the
    // constructor does not take as parameters.
    FallbackProvider timestampProvider = FallbackProvider.Companion.instance;
    RxTimerProvider settingsStore = RxTimerProvider.Companion.instance;

    this.deviceCache = deviceCache;
    this.apiService = apiService;
    // The double cast through the raw Provider type changes only the static type; nothing is converted
    // at runtime.
    this.timestampProvider = (Provider<DateFormatter>) (Provider) timestampProvider;
    this.context = context;
    this.settingsStore = (Provider<RxTimer>) (Provider) settingsStore;
    this.sessionStore = sessionStore;
    this.coroutineScope = coroutineScope;
  }

  @Override
  public final Object get() {
    LocationWatcher deviceCache = this.deviceCache.get();
    TrackingStore apiService = this.apiService.get();
    DateFormatter timestampProvider = this.timestampProvider.get();
    Context context = this.context.get();
    RxTimer settingsStore = this.settingsStore.get();
    FieldsStore sessionStore = this.sessionStore.get();
    kotlinx.coroutines.CoroutineDispatcher coroutineScope = this.coroutineScope.get();

    // The argument order follows the LocationRepositoryImpl constructor: watcher, tracking store,
    // formatter, context, timer, fields store, dispatcher. Each provider is asked once per get
    // call.
    return new LocationRepositoryImpl(deviceCache, apiService, timestampProvider, context, settingsStore, sessionStore, coroutineScope);
  }

}
