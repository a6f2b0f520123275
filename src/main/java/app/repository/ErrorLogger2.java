package app.repository;

public final class ErrorLogger2 extends le.k_2 implements ke.l {
    public static final ErrorLogger2 INSTANCE = new ErrorLogger2();

    public ErrorLogger2() {
        super(1);
    }

    /**
     * Hands each error to si.a_2.a.d. The error is not rethrown.
     */
    @Override
    public final Object m(Object value) {
        Throwable error = (Throwable) value;
        si.a_2.a.d(error);
        return xd.o_2.a;
    }
}
