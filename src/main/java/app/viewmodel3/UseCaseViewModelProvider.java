/*
 * Dagger factory that builds a new object on every get call, pulling a fresh value from each of
 * its four providers. The field names fit the id 0 case; for any other id the same providers are
 * read as a tracking store, two location providers and a Context.
 */
package app.viewmodel3;

import android.content.Context;

import app.data.dao.TrackingStore;
import app.location.LocationRepository;
import app.location.NativeLocationProvider;
import app.location.PlayServiceLocationProvider;
import app.usecase.SettingsRepository;
import app.usecase.SyncUseCase;
import app.usecase.TrackingGateway;
import app.usecase.VersionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Shared factory for two objects; {@code id} selects which one is built from the four providers.
 */
public final class UseCaseViewModelProvider implements Factory {
  /**
   * 0 builds a UseCaseViewModel; every other value, negative ones included, falls to the default
   * branch.
   */
  public final int id;

  public final Provider userUseCaseProvider;

  public final Provider registrationUseCaseProvider;

  public final Provider versionUseCaseProvider;

  public final Provider analyticsUseCaseProvider;

  public UseCaseViewModelProvider(Provider userUseCaseProvider,
      Provider registrationUseCaseProvider,
      Provider versionUseCaseProvider,
      Provider analyticsUseCaseProvider,
      int id) {
    this.id = id;
    this.userUseCaseProvider = userUseCaseProvider;
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.versionUseCaseProvider = versionUseCaseProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0:
        // Each provider must yield the type cast here for this id; a mismatch throws
        // ClassCastException when get runs, not at construction.
        return new UseCaseViewModel((SettingsRepository) userUseCaseProvider.get(),
            (SyncUseCase) registrationUseCaseProvider.get(),
            (VersionUseCase) versionUseCaseProvider.get(),
            (TrackingGateway) analyticsUseCaseProvider.get());
      default:
        // The same four providers in the same order, cast to TrackingStore,
        // NativeLocationProvider, PlayServiceLocationProvider and Context.
        return new LocationRepository((TrackingStore) userUseCaseProvider.get(),
            (NativeLocationProvider) registrationUseCaseProvider.get(),
            (PlayServiceLocationProvider) versionUseCaseProvider.get(),
            (Context) analyticsUseCaseProvider.get());
    }
  }
}
