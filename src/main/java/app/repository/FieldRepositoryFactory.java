package app.repository;

import app.beacon.DateFormatter;
import app.beacon.FallbackProvider;
import app.api2.ServiceLocator;
import app.data.dao.FieldsStore;

/**
 * Creates a FieldRepository. Only three providers are passed in; the timestamp provider is always
 * FallbackProvider.Companion.INSTANCE.
 */
public final class FieldRepositoryFactory implements k8.c_2 {
    public final wd.a_2<ServiceLocator> farmnetApiProvider;
    public final wd.a_2<FieldsStore> fieldDaoProvider;
    public final wd.a_2<DateFormatter> timestampProviderProvider;
    public final wd.a_2<wc.s_2> schedulerProvider;

    public FieldRepositoryFactory(wd.a_2 farmnetApiProvider, wd.a_2 fieldDaoProvider, wd.a_2 schedulerProvider) {
        FallbackProvider timestampProvider = FallbackProvider.Companion.INSTANCE;
        this.farmnetApiProvider = farmnetApiProvider;
        this.fieldDaoProvider = fieldDaoProvider;
        // This is an unchecked cast. A type mismatch would only show up when get() reads the
        // provider.
        timestampProviderProvider = (wd.a_2<DateFormatter>) (wd.a_2) timestampProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        ServiceLocator farmnetApi = farmnetApiProvider.get();
        FieldsStore fieldDao = fieldDaoProvider.get();
        DateFormatter timestampProvider = timestampProviderProvider.get();
        wc.s_2 scheduler = schedulerProvider.get();
        return new FieldRepository(farmnetApi, fieldDao, timestampProvider, scheduler);
    }
}
