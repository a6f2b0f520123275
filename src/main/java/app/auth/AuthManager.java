/*
 * Refreshes the stored API token through AuthApi and allows only one refresh at a time.
 * refreshToken reads the current pair from the token provider, sends its refresh token with the
 * configured client id and saves the new pair on success. Errors go to RefreshErrorHandler. After
 * a one-second delay on success, the permit is freed on either outcome. The other fields are
 * shared with the handler and helper functions in this package, which read them straight off the
 * manager.
 */
package app.auth;

import de.mimetro.api.auth.model.ApiToken;
import de.mimetro.api.device.DeviceService;

import com.squareup.moshi.Moshi;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.api.coroutines.ResultMapper;

import app.api2.ApiConfiguration;
import app.api2.ThrottledTask;

import app.ui4.BiConsumerAdapter;

import app.api.coroutines.CompletableMapper;

import app.ui.clicks.ConsumerAdapter;

import io.reactivex.schedulers.Schedulers;

import app.main.viewmodel.MappingFunction;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class AuthManager {
    public final AuthApi authService;
    /**
     * Supplies the client id for refresh and logout, plus the client name and last-will topic used
     * when a refresh token is rejected.
     */
    public final ApiConfiguration backendConfiguration;
    /**
     * RefreshErrorHandler uses it to decode the JSON error body of a failed refresh.
     */
    public final Moshi moshi;
    /**
     * Sends the device's last will when the server rejects the refresh token.
     */
    public final DeviceService deviceService;
    /**
     * Extracts the account, device and resource claims from the old token for the last will.
     */
    public final JwtParser jwtParser;
    /**
     * Refresh gate: tryRunTask takes the permit here, and ReleaseSemaphoreFunction gives it back
     * when the request ends.
     */
    public final ThrottledTask semaphore;
    /**
     * Source of the current token pair, destination of the refreshed one, and the refresh step run
     * after a rejected token.
     */
    public final TokenProvider tokenProvider;

    public AuthManager(AuthApi authApi, TokenProvider tokenProvider2, ApiConfiguration apiConfiguration, Moshi moshi2, DeviceService deviceService2, JwtParser jwtParser2, ThrottledTask throttledTask) {
        Intrinsics.checkNotNullParameter(authApi, "authService");
        Intrinsics.checkNotNullParameter(tokenProvider2, "tokenProvider");
        Intrinsics.checkNotNullParameter(apiConfiguration, "backendConfiguration");
        Intrinsics.checkNotNullParameter(moshi2, "moshi");
        Intrinsics.checkNotNullParameter(deviceService2, "deviceService");
        Intrinsics.checkNotNullParameter(jwtParser2, "pocketJWTParser");
        Intrinsics.checkNotNullParameter(throttledTask, "semaphore");
        this.authService = authApi;
        this.tokenProvider = tokenProvider2;
        this.backendConfiguration = apiConfiguration;
        this.moshi = moshi2;
        this.deviceService = deviceService2;
        this.jwtParser = jwtParser2;
        this.semaphore = throttledTask;
    }

    /**
     * The permit is taken when this method is called, not when the returned Completable is
     * subscribed. The network work runs on the io scheduler once the result is subscribed.
     */
    public final io.reactivex.Completable refreshToken() {
        io.reactivex.Completable d;
        // The permit check and the building of the chain run under the manager's lock, so two
        // threads cannot both pass tryRunTask at once.
        synchronized (this) {
            // Only one refresh runs at a time; other callers complete right away.
            if (!this.semaphore.tryRunTask()) {
                d = io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(d, "complete(...)");
                return d;
            }
            // The current stored pair, mapped to an ApiToken by ApiTokenMapper so the request
            // below can read its refresh token.
            io.reactivex.internal.operators.single.SingleMap token = this.tokenProvider.get();
            io.reactivex.internal.operators.single.SingleMap map = new io.reactivex.internal.operators.single.SingleMap<>(token, new ResultMapper(ApiTokenMapper.INSTANCE, 24));
            final class RefreshRequest extends Lambda implements Function1 {
                public RefreshRequest() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    ApiToken oldToken = (ApiToken) o;
                    Intrinsics.checkNotNullParameter(oldToken, "oldToken");
                    AuthManager manager = AuthManager.this;
                    // Form-encoded refresh grant: the old refresh token, the offline_access scope,
                    // the refresh_token grant type and the configured client id.
                    Single request = manager.authService.refreshToken(oldToken.refreshToken, MapsKt.mapOf(new Pair<>("Accept", "*/*"), new Pair<>("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")), "offline_access", "refresh_token", manager.backendConfiguration.getClientId());
                    // The new pair is saved as soon as the server answers, before the delay and
                    // before the permit is released.
                    io.reactivex.internal.operators.single.SingleDoOnSuccess storeToken = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(request, new ConsumerAdapter(new StoreRefreshedTokenFunction(manager), 16));
                    // On failure, the Single built by RefreshErrorHandler replaces the result. It
                    // still ends in an error, either at once or after the cleanup chain.
                    io.reactivex.internal.operators.single.SingleResumeNext handleError = new io.reactivex.internal.operators.single.SingleResumeNext<>(storeToken, new MappingFunction(new RefreshErrorHandler(manager, oldToken), 23));
                    TimeUnit unit = TimeUnit.SECONDS;
                    Scheduler scheduler = Schedulers.computation();
                    if (unit == null) {
                        throw new NullPointerException("unit is null");
                    }
                    if (scheduler == null) {
                        throw new NullPointerException("scheduler is null");
                    }
                    // Holds a successful result back one second. With delayError false, an error
                    // is passed on without that delay.
                    io.reactivex.internal.operators.single.SingleDelay delayed = new io.reactivex.internal.operators.single.SingleDelay<>(handleError, 1L, unit, scheduler, false);
                    // Runs on success and on error alike, so the permit comes back whichever way
                    // the request ends.
                    io.reactivex.internal.operators.single.SingleDoOnEvent releaseSemaphore = new io.reactivex.internal.operators.single.SingleDoOnEvent<>(delayed, new BiConsumerAdapter(7, new ReleaseSemaphoreFunction(manager)));
                    // The refreshed token value is dropped; subscribers only learn whether the
                    // refresh completed or failed.
                    return new io.reactivex.internal.operators.completable.CompletableFromSingle<>(releaseSemaphore).subscribeOn(Schedulers.io());
                }
            }
            return new io.reactivex.internal.operators.single.SingleFlatMapCompletable<>(map, new CompletableMapper(new RefreshRequest(), 22));
        }
    }
}
