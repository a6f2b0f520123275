/*
 * A dependency-injection factory that builds a new FieldRepository on every get() from its
 * providers for the service locator, the field store and the scheduler. The timestamp source is
 * not injected: FallbackProvider.Companion.INSTANCE serves as its provider.
 */
package app.repository;

import app.beacon.DateFormatter;
import app.beacon.FallbackProvider;
import app.api2.ServiceLocator;
import app.data.dao.FieldsStore;

public final class FieldRepositoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ServiceLocator> farmnetApiProvider;
    public final javax.inject.Provider<FieldsStore> fieldDaoProvider;
    public final javax.inject.Provider<DateFormatter> timestampProviderProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

    public FieldRepositoryFactory(javax.inject.Provider farmnetApiProvider, javax.inject.Provider fieldDaoProvider, javax.inject.Provider schedulerProvider) {
        FallbackProvider timestampProvider = FallbackProvider.Companion.INSTANCE;
        this.farmnetApiProvider = farmnetApiProvider;
        this.fieldDaoProvider = fieldDaoProvider;
        // The cast to the raw Provider is checked when the constructor runs, so an instance that
        // is not a Provider throws ClassCastException here; the generic type is not checked.
        timestampProviderProvider = (javax.inject.Provider<DateFormatter>) (javax.inject.Provider) timestampProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        // Each provider is asked once per get() and nothing is cached here, so two calls give two
        // repositories, each with its own lazy stream.
        ServiceLocator farmnetApi = farmnetApiProvider.get();
        FieldsStore fieldDao = fieldDaoProvider.get();
        DateFormatter timestampProvider = timestampProviderProvider.get();
        io.reactivex.Scheduler scheduler = schedulerProvider.get();
        return new FieldRepository(farmnetApi, fieldDao, timestampProvider, scheduler);
    }
}
