// An RxJava Predicate over a Kotlin function that returns a Boolean.
package app.predicates;

import kotlin.jvm.functions.Function1;

/**
 * Lets a Kotlin filter run as an RxJava predicate. The id tells the call sites apart in stack
 * traces and has no effect on the test.
 */
public final class PredicateAdapter implements io.reactivex.functions.Predicate {
    public final Function1 predicate;
    public final int id;

    public PredicateAdapter(Function1 predicate, int id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.predicate = predicate;
        this.id = id;
    }

    @Override
    public boolean test(Object value) {
        return (Boolean) predicate.invoke(value);
    }
}
