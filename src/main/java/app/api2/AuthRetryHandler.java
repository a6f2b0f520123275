package app.api2;

import dd.FuseToFlowable;

import jd.SingleToFlowable;

import le.Intrinsics;
import le.Lambda;

import ke.Function1;

import app.coroutines.HttpException;

import wc.Flowable;
import wc.Single;

/**
 * Error handler for a Single: only HTTP 401 and 403 lead to a new subscription to source, tied to
 * the authenticator's scheduler.
 */
public final class AuthRetryHandler extends Lambda implements Function1 {
    public final BaseApi authSession;
    public final Single<Object> source;

    public AuthRetryHandler(BaseApi authSession, jd.h_2 source) {
        super(1);
        this.authSession = authSession;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(throwable, "it");
        if (throwable instanceof HttpException) {
            int statusCode = ((HttpException) throwable).code;
            if (statusCode == 401 || statusCode == 403) {
                wc.a_2 authRefresh = authSession.authenticator.scheduler();
                Single<Object> currentSource = source;
                // A source that can convert itself to a Flowable does so directly; any other
                // Single is wrapped.
                Flowable flowable = currentSource instanceof FuseToFlowable
                        ? ((FuseToFlowable) currentSource).fuseToFlowable()
                        : new SingleToFlowable<>(currentSource);
                gd.x_2 flowableSource = new gd.x_2<>(flowable);
                gd.h_2 flowableRetry = new gd.h_2<>(flowableSource);
                return new jd.c_2<>(flowableRetry, authRefresh);
            }
        }
        // Other status codes and non-HTTP errors are re-emitted unchanged.
        return Single.error(throwable);
    }
}
