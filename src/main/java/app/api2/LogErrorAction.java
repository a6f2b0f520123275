/*
 * Error callback that logs the received Throwable through Timber at error level and returns Unit;
 * it holds no state, so callers share INSTANCE, as ThrottledTask does for its timer.
 */
package app.api2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LogErrorAction extends Lambda implements Function1 {
    public static final LogErrorAction INSTANCE = new LogErrorAction();

    public LogErrorAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        timber.log.Timber.Forest.e(throwable);
        return Unit.INSTANCE;
    }
}
