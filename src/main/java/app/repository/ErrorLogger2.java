package app.repository;

public final class ErrorLogger2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ErrorLogger2 INSTANCE = new ErrorLogger2();

    public ErrorLogger2() {
        super(1);
    }

    /**
     * Hands each error to timber.log.Timber.Forest.e. The error is not rethrown.
     */
    @Override
    public final Object invoke(Object value) {
        Throwable error = (Throwable) value;
        timber.log.Timber.Forest.e(error);
        return kotlin.Unit.INSTANCE;
    }
}
