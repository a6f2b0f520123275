package app.repository;

/**
 * Given a Throwable, logs it at error level through Timber with its stack trace and returns Unit.
 * One shared instance is exposed.
 */
public final class ExceptionReporter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ExceptionReporter INSTANCE = new ExceptionReporter();

    public ExceptionReporter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        timber.log.Timber.Forest.e(it);
        return kotlin.Unit.INSTANCE;
    }
}
