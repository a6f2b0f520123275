/*
 * Returns the second element of a Pair as a Boolean, such as the success flag in DeviceIdsMapper's
 * (timestamps, success) pairs. A Pair of a list and false yields false.
 */
package app.sync;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuccessFlagSelector extends Lambda<Object> implements Function1<Object, Object> {
    public static final SuccessFlagSelector INSTANCE = new SuccessFlagSelector();

    public SuccessFlagSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Pair pair = (Pair) o;
        return (Boolean) pair.getSecond();
    }
}
