/*
 * Builds the Retrofit proxy for NotificationService against notificationUrl. AppComponent keeps
 * the DoubleCheck-wrapped provider as notificationService and aliases it as farmService, so both
 * names return one proxy.
 */
package app.di2;

import app.api2.ApiConfiguration;
import app.notification.NotificationService;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class NotificationServiceFactory implements Factory {
    public final ServiceModule serviceModule;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<ApiConfiguration> configurationProvider;

    public NotificationServiceFactory(ServiceModule serviceModule, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<ApiConfiguration> configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // getClass() throws if the module is null, and the two checks throw for a null builder or
        // configuration, before anything is built.
        serviceModule.getClass();
        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // Retrofit requires the base URL's path to end in a slash and throws otherwise.
        builder.baseUrl(configuration.notificationUrl());
        Object obj = builder.build().create(NotificationService.class);
        Intrinsics.checkNotNullExpressionValue(obj, "create(...)");
        return (NotificationService) obj;
    }
}
