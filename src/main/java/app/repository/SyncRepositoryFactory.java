package app.repository;

import android.content.Context;
import app.data.dao.FieldsStore;
import app.data.dao.TrackingStore;
import k8.c_2;
import app.location.LocationWatcher;
import app.beacon.DateFormatter;
import app.beacon.FallbackProvider;
import timer.RxTimer;
import timer.RxTimerProvider;
import wd.a_2;

/**
 * Provider that builds a LocationRepositoryImpl from seven dependencies, five of which are
 * injected.
 */
public final class SyncRepositoryFactory implements c_2 {

  public final a_2<LocationWatcher> deviceCache;
  public final a_2<TrackingStore> apiService;
  public final a_2<DateFormatter> timestampProvider;
  public final a_2<Context> context;
  public final a_2<RxTimer> settingsStore;
  public final a_2<FieldsStore> sessionStore;
  public final a_2<kotlinx.coroutines.x_2> coroutineScope;

  /**
   * Only five providers come in. The DateFormatter and RxTimer providers are always the shared
   * FallbackProvider and RxTimerProvider instances.
   */
  public SyncRepositoryFactory(a_2 deviceCache, a_2 apiService, a_2 context, a_2 sessionStore, a_2 coroutineScope) {
    FallbackProvider timestampProvider = FallbackProvider.Companion.instance;
    RxTimerProvider settingsStore = RxTimerProvider.Companion.instance;

    this.deviceCache = deviceCache;
    this.apiService = apiService;
    // The double cast through the raw a_2 type changes only the static type; nothing is converted
    // at runtime.
    this.timestampProvider = (a_2<DateFormatter>) (a_2) timestampProvider;
    this.context = context;
    this.settingsStore = (a_2<RxTimer>) (a_2) settingsStore;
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
    kotlinx.coroutines.x_2 coroutineScope = this.coroutineScope.get();

    return new LocationRepositoryImpl(deviceCache, apiService, timestampProvider, context, settingsStore, sessionStore, coroutineScope);
  }

}
