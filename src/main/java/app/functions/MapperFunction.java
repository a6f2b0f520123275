package app.functions;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin mapping lambda to an Rx Function. kind only tells the merged lambdas apart; every
 * kind maps through the wrapped function.
 */
public final class MapperFunction implements io.reactivex.functions.Function {
    public final Function1 function;
    public final int kind;

    public MapperFunction(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return function.invoke(value);
    }
}
