// The app's own R8-merged lambdas of this name; here the pair combiner and the five-value list combiner that RxKotlin's inline combineLatest put into the app.
package a1;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function5;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

/**
 * B is RxKotlin's combineLatest pair combiner: it pairs the latest values of two sources, first
 * source first. An instance combines the latest values of five sources into a list in source
 * order, as BeaconRepositoryImpl's state stream hands them to ProfileSyncTrigger.
 */
public final class i0_2 implements Function5<Object, Object, Object, Object, Object, List<Object>> {
    public static final BiFunction<Object, Object, Pair<Object, Object>> B = new BiFunction<Object, Object, Pair<Object, Object>>() {
        @Override
        public Pair<Object, Object> apply(Object t1, Object t2) {
            return new Pair<>(t1, t2);
        }
    };

    @Override
    public List<Object> apply(Object t1, Object t2, Object t3, Object t4, Object t5) {
        return CollectionsKt.listOf(t1, t2, t3, t4, t5);
    }
}
