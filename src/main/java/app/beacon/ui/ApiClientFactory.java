/*
 * Supplies one of three objects from get(), chosen by the kind field: kind 0 builds a
 * ResourceListViewModel, kind 1 builds a DeviceStatusUseCase, and any other kind sets up a shared
 * ServiceLocator and returns it. The first constructor fixes kind at 2 and stores an AppModule in
 * the third slot. The second constructor stores a third Provider there instead. Each branch casts
 * that slot to the type it expects, so the kind must match the constructor that was used.
 */
package app.beacon.ui;

import android.content.Context;

import app.api.coroutines.BackendUrlInterceptor;
import app.api.coroutines.UserAgentInterceptor;
import app.api2.ServiceLocator;
import app.beacon.IotRegistrationRepository;
import app.di.ApiEndpoints;
import app.di.AppModule;
import app.di.CacheInterceptor;
import app.usecase.DeviceRepository;
import app.usecase.DeviceStatusUseCase;
import app.usecase.LocationUseCase;
import app.usecase.MqttBeaconRepository;
import app.usecase.TrackingGateway;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttputil.Durations;
import oh.HttpClientProvider;
import javax.inject.Provider;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class ApiClientFactory implements Factory {

    public final Provider featureProvider;

    public final Provider modalControllerProvider;

    /**
     * Holds a Provider for kinds 0 and 1 and an AppModule for every other kind; get() casts it by
     * kind, so a mismatch fails with ClassCastException.
     */
    public final Object selectedCategoriesProvider;

    public final int kind;

    public ApiClientFactory(
            AppModule module,
            Provider p1,
            Provider p2)
    {
        // Kind 2 matches no case label, so get() always takes the default branch that builds the
        // ServiceLocator.
        this.kind = 2;
        this.featureProvider = p1;
        this.modalControllerProvider = p2;
        this.selectedCategoriesProvider = module;
    }

    public ApiClientFactory(
            Provider pr1,
            Provider pr2,
            Provider pr3,
            int kind)
    {
        this.kind = kind;
        this.featureProvider = pr1;
        this.modalControllerProvider = pr2;
        this.selectedCategoriesProvider = pr3;
    }

    @Override
    public Object get() {
        Provider pr1 = this.featureProvider;
        Provider pr2 = this.modalControllerProvider;
        Object pr3 = this.selectedCategoriesProvider;

        Object obj2;
        AppModule appModule;
        Context ctx;
        IotRegistrationRepository iotRepository;
        BackendUrlInterceptor backendUrl;

        switch(this.kind)
        {
            case 0:
                MqttBeaconRepository mqttRepository = (MqttBeaconRepository)pr1.get();
                TrackingGateway trackingGateway = (TrackingGateway)pr2.get();
                obj2 = ((Provider) pr3).get();
                DeviceStatusUseCase deviceUseCase = (DeviceStatusUseCase)obj2;
                return new ResourceListViewModel(mqttRepository, trackingGateway, deviceUseCase);

            case 1:
                mqttRepository = (MqttBeaconRepository)pr1.get();
                DeviceRepository deviceRepository = (DeviceRepository)pr2.get();
                obj2 = ((Provider) pr3).get();
                LocationUseCase locationUseCase = (LocationUseCase)obj2;
                return new DeviceStatusUseCase(mqttRepository, deviceRepository, locationUseCase);

            default:
                // This cast only holds when the object came from the AppModule constructor; under
                // the other constructor, a kind other than 0 or 1 fails here.
                appModule = (AppModule) this.selectedCategoriesProvider;
                iotRepository = (IotRegistrationRepository)pr1.get();
                backendUrl = (BackendUrlInterceptor)pr2.get();
                // Fails fast with a Kotlin null-check exception if the provider returned null,
                // before any client or locator is built.
                Intrinsics.checkNotNullParameter(iotRepository, "tokenProvider");

                ApiEndpoints endpoints = new app.di.ApiEndpoints(appModule);

                OkHttpClient client = new OkHttpClient();
                OkHttpClient.Builder b = new OkHttpClient.Builder(client);

                TimeUnit timeUnit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(timeUnit, "unit");

                // Connect, read and write share one timeout length, counted in seconds because of
                // the unit chosen above.
                b.connectTimeout(Durations.TIMEOUT_SECONDS, timeUnit);
                b.readTimeout(Durations.TIMEOUT_SECONDS, timeUnit);
                b.writeTimeout(Durations.TIMEOUT_SECONDS, timeUnit);

                CacheInterceptor cachingInterceptor = new app.di.CacheInterceptor(appModule);

                // OkHttp runs application interceptors in the order they were added, so the cache
                // interceptor sees each call before the user-agent one.
                b.interceptors().add(cachingInterceptor);
                b.interceptors().add(new UserAgentInterceptor(appModule.appInfo));

                ctx = appModule.context;
                File rootDir = ctx.getCacheDir();

                Intrinsics.checkNotNullExpressionValue(rootDir, "getCacheDir(...)");

                // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB response cache in the app's cache
                // directory.
                b.cache(new Cache(rootDir, 10485760));
                OkHttpClient httpClient = new OkHttpClient(b);

                // The locator is created only on the first call; later calls return the existing
                // instance, and the client built above is not passed to it.
                if (ServiceLocator.instance == null) {
                    // The application context is handed to the long-lived singleton instead of the
                    // module's own context.
                    ctx = ctx.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(ctx, "getApplicationContext(...)");

                    ServiceLocator.instance = new ServiceLocator(ctx, endpoints, iotRepository, new HttpClientProvider(httpClient));
                }

                ServiceLocator sl = ServiceLocator.instance;
                // Re-reads the static field so the returned value is checked for null.
                if (sl == null) {
                    throw new IllegalStateException("FarmnetApi is not initialized.");
                }

                return sl;
        }
    }
}
