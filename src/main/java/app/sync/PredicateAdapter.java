/*
 * Lets a Kotlin function serve as an RxJava Predicate. test unboxes the function's result, so a
 * null result throws NullPointerException and a non-Boolean one throws ClassCastException.
 */
package app.sync;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements io.reactivex.functions.Predicate {
    public final Function1<Object, Object> predicate;

    public PredicateAdapter(SuccessFlagSelector predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object o) {
        Function1<Object, Object> predicate = this.predicate;
        return (Boolean) predicate.invoke(o);
    }
}
