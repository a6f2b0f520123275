// The app's own R8-merged lambdas and helpers of this name; here the RxKotlin pair combiner, a five-value list combiner and view binding's child lookup.
package a1;

import android.view.View;

import androidx.viewbinding.ViewBindings;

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

    /**
     * y is view binding's findChildViewById: the view with the given id inside rootView, or null
     * when rootView has none.
     */
    public static View y(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    @Override
    public List<Object> apply(Object t1, Object t2, Object t3, Object t4, Object t5) {
        return CollectionsKt.listOf(t1, t2, t3, t4, t5);
    }
}
