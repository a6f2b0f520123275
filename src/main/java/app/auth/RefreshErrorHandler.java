/*
 * Error handler for the token refresh request; it keeps the manager and the token being refreshed.
 * For an HTTP 401, or a 400 whose JSON body says invalid_grant, it sends the device's last will
 * with claims from the old token and waits one second. It then runs a StopLocationServicesFunction
 * action and has the token provider refresh. Only after that does it re-emit the original error.
 * Any other failure is re-emitted at once.
 */
package app.auth;

import app.location.StopLocationServicesFunction;

import de.mimetro.api.auth.model.ApiToken;
import de.mimetro.api.auth.model.AuthErrorBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.api2.ApiConfiguration;

import okhttp3.ResponseBody;

import retrofit2.Response;

import qb.PocketJwtClaims;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Scheduler;
import io.reactivex.Single;

public final class RefreshErrorHandler extends Lambda implements Function1 {
    public final AuthManager authManager;
    /**
     * The token whose refresh failed; its claims identify the account and device in the last will.
     */
    public final ApiToken oldToken;

    public RefreshErrorHandler(AuthManager authManager, ApiToken apiToken) {
        super(1);
        this.authManager = authManager;
        this.oldToken = apiToken;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable it = (Throwable) o;
        AuthErrorBody authErrorBody;
        Intrinsics.checkNotNullParameter(it, "it");
        AuthManager authManager = this.authManager;
        // Failures other than HTTP errors, such as network exceptions, skip all handling and are
        // re-emitted at the end.
        if (it instanceof retrofit2.HttpException) {
            retrofit2.HttpException httpException = (retrofit2.HttpException) it;
            ResponseBody errorBody;
            String errorJson;
            Response response = httpException.response();
            if (response != null && (errorBody = response.errorBody()) != null) {
                // The body's text as string() decodes it (charset, BOM); a failed read propagates
                // unchecked, not into the catch below.
                errorJson = kotlin.io.TextStreamsKt.readText(errorBody.charStream());
            } else {
                errorJson = null;
            }
            try {
                // Parse failures that Moshi reports as IOException, such as an empty body, leave
                // authErrorBody null. A 400 then cannot count as invalid_grant. Example: 400 with
                // {"error":"invalid_grant"} runs the cleanup, 400 with any other error is
                // re-emitted at once, and 403 is re-emitted at once.
                authErrorBody = (AuthErrorBody) authManager.moshi.adapter(AuthErrorBody.class).fromJson(errorJson == null ? "" : errorJson);
            } catch (IOException unused) {
                authErrorBody = null;
            }
            int code = httpException.code();
            // A rejected refresh token: report the last will, run the cleanup action and request a new refresh.
            if (code == 401 || (code == 400 && authErrorBody != null && Intrinsics.areEqual(authErrorBody.error, "invalid_grant"))) {
                PocketJwtClaims claims = authManager.jwtParser.parseClaims(this.oldToken);
                ApiConfiguration backendConfiguration = authManager.backendConfiguration;
                String e = backendConfiguration.getClientName();
                Intrinsics.checkNotNullParameter(e, "<set-?>");
                // The configured client name is put into the claims before they are sent as the
                // last will.
                claims.clientName = e;
                io.reactivex.Completable lastWill = authManager.deviceService.lastWill(backendConfiguration.getLastWillTopic(), claims);
                // Errors from the last-will call are swallowed so the stop action and token
                // refresh still run.
                io.reactivex.internal.operators.completable.CompletableOnErrorComplete lastWillSource = new io.reactivex.internal.operators.completable.CompletableOnErrorComplete(lastWill, io.reactivex.internal.functions.Functions.alwaysTrue());
                TimeUnit unit = TimeUnit.SECONDS;
                Scheduler scheduler = Schedulers.computation();
                if (unit == null) {
                    throw new NullPointerException("unit is null");
                }
                if (scheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }
                io.reactivex.Completable delayed = new io.reactivex.internal.operators.completable.CompletableDelay(lastWillSource, 1L, unit, scheduler, false);
                // Order of the cleanup: last will, then one second of delay, then the stop action
                // built with the manager, then tokenProvider.refresh(). Each step starts only
                // after the previous one completes.
                io.reactivex.Completable i = delayed.andThen(new io.reactivex.internal.operators.completable.CompletableFromAction(new StopLocationServicesFunction(1, authManager))).andThen(authManager.tokenProvider.refresh());
                Single error = Single.error(it);
                // Subscribes to the cleanup chain first and emits the original error only when
                // that chain completes. If the chain fails, its own error is emitted instead.
                return new io.reactivex.internal.operators.single.SingleDelayWithCompletable<>(error, i);
            }
        }
        return Single.error(it);
    }
}
