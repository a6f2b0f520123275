package app.network;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.EmptyList;

/**
 * Ignores its argument and always returns EmptyList, the value loadSeeds uses on failure.
 */
public final class ErrorToEmptyList extends Lambda implements Function1 {
    public static final ErrorToEmptyList INSTANCE = new ErrorToEmptyList();

    public ErrorToEmptyList() {
        super(1);
    }

    @Override
    public final Object invoke(Object th) {
        return EmptyList.INSTANCE;
    }
}
