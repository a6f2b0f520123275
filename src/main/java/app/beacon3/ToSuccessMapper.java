package app.beacon3;

import ke.l;
import le.i_2;
import le.k_2;

final public class ToSuccessMapper extends k_2 implements l {
    /**
     * Holds no state, so one shared INSTANCE serves every call from toResultFlow.
     */
    public static final ToSuccessMapper INSTANCE = new ToSuccessMapper();

    public ToSuccessMapper() {
        super(1);
    }

    @Override
    public final Result<? extends Object> m(Object value) {
        i_2.f(value, "it");
        return new Result.Success(value);
    }
}
