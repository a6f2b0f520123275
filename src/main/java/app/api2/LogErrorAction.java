package app.api2;

import ke.Function1;

import le.Lambda;

import xd.Unit;

/**
 * Stateless, so one shared INSTANCE serves every subscription; it passes the throwable on and
 * returns Unit.
 */
public final class LogErrorAction extends Lambda implements Function1 {
    public static final LogErrorAction INSTANCE = new LogErrorAction();

    public LogErrorAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        si.a_2.a.d(throwable);
        return Unit.INSTANCE;
    }
}
