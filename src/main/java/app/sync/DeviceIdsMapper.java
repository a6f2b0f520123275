/*
 * Turns a publish outcome into a Pair of the batch's timestamps and that outcome.
 */
package app.sync;

import core.model.Beacon2;
import core.model.CorePosition;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeviceIdsMapper extends Lambda<Object> implements Function1<Object, Object> {
    public final List<Pair<CorePosition, List<Beacon2>>> pairs;

    public DeviceIdsMapper(List<? extends Pair<CorePosition, ? extends List<Beacon2>>> pairs) {
        super(1);
        this.pairs = (List<Pair<CorePosition, List<Beacon2>>>) (List) pairs;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean successful = (Boolean) o;
        List<Pair<CorePosition, List<Beacon2>>> pairs = this.pairs;
        ArrayList<Long> timestamps = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pairs, 10));
        for (Pair<CorePosition, List<Beacon2>> pair : pairs) {
            timestamps.add(Long.valueOf(pair.getFirst().timestamp));
        }
        return io.reactivex.Single.just(new Pair<>(timestamps, successful));
    }
}
