package app.auth;

import app.location.StopLocationServicesFunction;

import de.mimetro.api.auth.model.ApiToken;
import de.mimetro.api.auth.model.AuthErrorBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ke.Function1;

import le.Intrinsics;
import le.Lambda;

import app.api2.ApiConfiguration;

import oh.f0_2;

import app.coroutines.b0_2;

import qb.PocketJwtClaims;

import td.Schedulers;

import wc.s_2;
import wc.t_2;

/**
 * Handles a failed refresh of oldToken. Every path still ends with the original error, so callers
 * always see the failure.
 */
public final class RefreshErrorHandler extends Lambda implements Function1 {
    public final AuthManager authManager;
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
        Intrinsics.f(it, "it");
        AuthManager authManager = this.authManager;
        if (it instanceof oi.j_2) {
            oi.j_2 httpException = (oi.j_2) it;
            f0_2 errorBody;
            String errorJson;
            b0_2 response = httpException.u;
            if (response != null && (errorBody = response.c) != null) {
                errorJson = errorBody.string();
            } else {
                errorJson = null;
            }
            try {
                // An empty or unparsable body leaves authErrorBody null. A 400 response is then
                // not treated as invalid_grant.
                authErrorBody = (AuthErrorBody) authManager.moshi.a(AuthErrorBody.class).fromJson(errorJson == null ? "" : errorJson);
            } catch (IOException unused) {
                authErrorBody = null;
            }
            int code = httpException.t;
            // A rejected refresh token: report the last will, run the cleanup action and request a new refresh.
            if (code == 401 || (code == 400 && authErrorBody != null && Intrinsics.a(authErrorBody.error, "invalid_grant"))) {
                PocketJwtClaims claims = authManager.jwtParser.parseClaims(this.oldToken);
                ApiConfiguration backendConfiguration = authManager.backendConfiguration;
                String e = backendConfiguration.getClientName();
                Intrinsics.f(e, "<set-?>");
                // The last-will claims are stamped with this client's configured name.
                claims.clientName = e;
                wc.a_2 lastWill = authManager.deviceService.lastWill(backendConfiguration.getLastWillTopic(), claims);
                fd.j_2 lastWillSource = new fd.j_2(lastWill);
                TimeUnit unit = TimeUnit.SECONDS;
                s_2 scheduler = Schedulers.b;
                if (unit == null) {
                    throw new NullPointerException("unit is null");
                }
                if (scheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }
                wc.a_2 delayed = new fd.c_2(lastWillSource, unit, scheduler);
                // The order is fixed: the last will first, then the stop action, then a new
                // refresh through the token provider.
                fd.a_2 i = delayed.c(new fd.g_2(new StopLocationServicesFunction(1, authManager))).c(authManager.tokenProvider.refresh());
                jd.g_2 error = t_2.d(it);
                // The cleanup chain runs before the original error is emitted.
                return new jd.c_2<>(error, i);
            }
        }
        // Other HTTP codes and non-HTTP errors pass through unchanged.
        return t_2.d(it);
    }
}
