// The app's own R8-merged lambdas and helpers of this name; here the RxKotlin pair combiner.
package a1;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;

/**
 * B is RxKotlin's combineLatest pair combiner: it pairs the latest values of two sources, first
 * source first.
 */
public final class i0_2 {
    public static final BiFunction<Object, Object, Pair<Object, Object>> B = new BiFunction<Object, Object, Pair<Object, Object>>() {
        @Override
        public Pair<Object, Object> apply(Object t1, Object t2) {
            return new Pair<>(t1, t2);
        }
    };
}
