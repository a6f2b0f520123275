package app.repository;

public final class ExceptionReporter extends le.k_2 implements ke.l {
    public static final ExceptionReporter INSTANCE = new ExceptionReporter();

    public ExceptionReporter() {
        super(1);
    }

    /**
     * Unlike ErrorLogger, passes on the full throwable instead of a fixed message.
     */
    @Override
    public final Object m(Object obj) {
        Throwable it = (Throwable) obj;
        si.a_2.a.d(it);
        return xd.Unit.INSTANCE;
    }
}
