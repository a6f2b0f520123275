package app.repository;

public final class ErrorLogger extends le.k_2 implements ke.l {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    /**
     * Discards the throwable; only a fixed text is passed on, with no error details.
     */
    @Override
    public final Object m(Object obj) {
        Throwable it = (Throwable) obj;
        si.a_2.a.b("Error occured");
        return xd.Unit.INSTANCE;
    }
}
