package app.beacon3;

import ke.l;
import le.i_2;
import le.k_2;

final public class ToFailureMapper extends k_2 implements l {
    public static final ToFailureMapper INSTANCE = new ToFailureMapper();

    public ToFailureMapper() {
        super(1);
    }

    @Override
    public final Result<? extends Object> m(Object value) {
        // The cast throws ClassCastException for any value that is not a Throwable, before the
        // label check runs.
        Throwable error = (Throwable) value;
        i_2.f(error, "it");
        return new Result.Failure(error);
    }
}
