package app.repository;

/**
 * Given a Throwable, writes only a fixed debug message through Timber. The throwable itself,
 * including its type and stack trace, is not logged.
 */
public final class ErrorLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        timber.log.Timber.Forest.d("Error occured");
        return kotlin.Unit.INSTANCE;
    }
}
