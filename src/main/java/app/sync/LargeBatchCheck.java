/*
 * Tests whether a count is at least 500. For example, 499 gives false and 500 gives true.
 */
package app.sync;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LargeBatchCheck extends Lambda<Object> implements Function1<Object, Object> {
    public static final LargeBatchCheck INSTANCE = new LargeBatchCheck();

    public LargeBatchCheck() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Integer count = (Integer) o;
        return count.intValue() >= 500;
    }
}
