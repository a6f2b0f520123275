// Drops stored positions older than the repository's stale threshold.
package app.repository;

import java.util.ArrayList;
import java.util.List;

import core.model.CorePosition;

import io.reactivex.functions.BiFunction;

/**
 * Combines the stored positions with the threshold (ms): a position stays while it is younger
 * than the threshold at the time of the call. The order of the list is kept.
 */
public final class StaleLocationFilter<T extends CorePosition> implements BiFunction<List<T>, Long, List<T>> {
    public final LocationRepositoryImpl repository;

    public StaleLocationFilter(LocationRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final List<T> apply(List<T> positions, Long threshold) {
        long now = repository.timestampProvider.now();
        List<T> recent = new ArrayList<>();
        for (T position : positions) {
            if (now - position.timestamp < threshold) {
                recent.add(position);
            }
        }
        return recent;
    }
}
