/*
 * A one-argument function that takes a List, leaves it untouched and returns Unit; an argument
 * that is not a List fails the cast.
 */
package app.repository;

import java.util.List;

public final class EmptyListConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyListConsumer INSTANCE = new EmptyListConsumer();

    public EmptyListConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        return kotlin.Unit.INSTANCE;
    }
}
