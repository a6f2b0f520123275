package app.auth;

import de.mimetro.api.auth.model.ApiToken;
import de.mimetro.api.device.DeviceService;

import app.json.Moshi;

import java.util.concurrent.TimeUnit;

import ke.Function1;

import le.Intrinsics;
import le.Lambda;

import app.api.coroutines.ResultMapper;

import app.api2.ApiConfiguration;
import app.api2.ThrottledTask;

import app.ui4.BiConsumerAdapter;

import app.api.coroutines.CompletableMapper;

import app.ui.clicks.ConsumerAdapter;

import td.Schedulers;

import app.main.viewmodel.MappingFunction;

import wc.s_2;
import wc.t_2;

import xd.Pair;

import yd.MapsKt;

/**
 * Coordinates token refresh. It reads the stored pair, requests new tokens, stores them, and hands
 * rejections to RefreshErrorHandler.
 */
public final class AuthManager {
    public final AuthApi authService;
    public final ApiConfiguration backendConfiguration;
    public final Moshi moshi;
    public final DeviceService deviceService;
    public final JwtParser jwtParser;
    public final ThrottledTask semaphore;
    public final TokenProvider tokenProvider;

    public AuthManager(AuthApi authApi, TokenProvider tokenProvider2, ApiConfiguration apiConfiguration, Moshi moshi2, DeviceService deviceService2, JwtParser jwtParser2, ThrottledTask throttledTask) {
        Intrinsics.f(authApi, "authService");
        Intrinsics.f(tokenProvider2, "tokenProvider");
        Intrinsics.f(apiConfiguration, "backendConfiguration");
        Intrinsics.f(moshi2, "moshi");
        Intrinsics.f(deviceService2, "deviceService");
        Intrinsics.f(jwtParser2, "pocketJWTParser");
        Intrinsics.f(throttledTask, "semaphore");
        this.authService = authApi;
        this.tokenProvider = tokenProvider2;
        this.backendConfiguration = apiConfiguration;
        this.moshi = moshi2;
        this.deviceService = deviceService2;
        this.jwtParser = jwtParser2;
        this.semaphore = throttledTask;
    }

    public final wc.a_2 refreshToken() {
        fd.d_2 d;
        // The lock makes the permit check and the chain setup atomic for each instance. The permit
        // itself stays taken until the chain releases it, not until this block exits.
        synchronized (this) {
            // Only one refresh runs at a time; other callers complete right away.
            if (!this.semaphore.tryRunTask()) {
                d = fd.d_2.a;
                Intrinsics.e(d, "complete(...)");
                return d;
            }
            jd.l token = this.tokenProvider.get();
            jd.l map = new jd.l<>(token, new ResultMapper(ApiTokenMapper.INSTANCE, 24));
            final class RefreshRequest extends Lambda implements Function1 {
                public RefreshRequest() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    ApiToken oldToken = (ApiToken) o;
                    Intrinsics.f(oldToken, "oldToken");
                    AuthManager manager = AuthManager.this;
                    // Posts the stored refresh token as a form, with the offline_access scope and
                    // the refresh_token grant.
                    t_2 request = manager.authService.refreshToken(oldToken.refreshToken, MapsKt.Q0(new Pair<>("Accept", "*/*"), new Pair<>("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")), "offline_access", "refresh_token", manager.backendConfiguration.getClientId());
                    jd.f_2 storeToken = new jd.f_2<>(request, new ConsumerAdapter(new StoreRefreshedTokenFunction(manager), 16));
                    // Errors from the request or the store step go to RefreshErrorHandler, which
                    // may start cleanup and a fresh refresh.
                    jd.o_2 handleError = new jd.o_2<>(storeToken, new MappingFunction(new RefreshErrorHandler(manager, oldToken), 23));
                    TimeUnit unit = TimeUnit.SECONDS;
                    s_2 scheduler = Schedulers.b;
                    if (unit == null) {
                        throw new NullPointerException("unit is null");
                    }
                    if (scheduler == null) {
                        throw new NullPointerException("scheduler is null");
                    }
                    jd.b_2 delayed = new jd.b_2<>(handleError, unit, scheduler);
                    // Releasing here is required. If the permit stays taken, every later
                    // refreshToken call completes at once without refreshing.
                    jd.e_2 releaseSemaphore = new jd.e_2<>(delayed, new BiConsumerAdapter(7, new ReleaseSemaphoreFunction(manager)));
                    return new fd.h_2<>(releaseSemaphore).e(Schedulers.c);
                }
            }
            // Nothing runs until the result is subscribed, but the permit is already taken when
            // refreshToken is called.
            return new jd.i_2<>(map, new CompletableMapper(new RefreshRequest(), 22));
        }
    }
}
