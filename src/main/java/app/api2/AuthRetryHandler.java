/*
 * Decides how a failed request continues. invoke receives the error; for an HTTP 401 or 403 it
 * returns a Single that waits for the authenticator's token refresh and then subscribes to the
 * stored source, resubscribing on any later error. Every other error is passed on unchanged
 * through Single.error. The stored BaseApi supplies the authenticator, and the source is the
 * request to repeat.
 */
package app.api2;

import io.reactivex.internal.fuseable.FuseToFlowable;

import io.reactivex.internal.operators.single.SingleToFlowable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import retrofit2.HttpException;

import io.reactivex.Flowable;
import io.reactivex.Single;

public final class AuthRetryHandler extends Lambda implements Function1 {
    public final BaseApi authSession;
    public final Single<Object> source;

    public AuthRetryHandler(BaseApi authSession, io.reactivex.Single source) {
        super(1);
        this.authSession = authSession;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(throwable, "it");
        if (throwable instanceof HttpException) {
            int statusCode = ((HttpException) throwable).code();
            // Only these two status codes trigger a refresh; an HttpException with, say, 500 falls
            // through to Single.error.
            if (statusCode == 401 || statusCode == 403) {
                io.reactivex.Completable authRefresh = authSession.getAuthenticator().refreshToken();
                Single<Object> currentSource = source;
                Flowable flowable = currentSource instanceof FuseToFlowable
                        ? ((FuseToFlowable) currentSource).fuseToFlowable()
                        : new SingleToFlowable<>(currentSource);
                // Long.MAX_VALUE with an always-true predicate means every error of the source
                // leads to another subscription, with no count limit.
                io.reactivex.internal.operators.flowable.FlowableRetryPredicate flowableSource = new io.reactivex.internal.operators.flowable.FlowableRetryPredicate<>(flowable, Long.MAX_VALUE, io.reactivex.internal.functions.Functions.alwaysTrue());
                io.reactivex.internal.operators.flowable.FlowableSingleSingle flowableRetry = new io.reactivex.internal.operators.flowable.FlowableSingleSingle<>(flowableSource, null);
                // The source is not subscribed before authRefresh completes; if the refresh fails,
                // its error is emitted and the source is never subscribed.
                return new io.reactivex.internal.operators.single.SingleDelayWithCompletable<>(flowableRetry, authRefresh);
            }
        }
        return Single.error(throwable);
    }
}
