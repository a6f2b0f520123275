package core.model;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders beacon detections newest first, so the first element is the current one. */
public final class ReadingComparator implements Comparator<Beacon2.Detection> {
    @Override
    public final int compare(Beacon2.Detection a, Beacon2.Detection b) {
        return ComparisonsKt.compareValues(b.timestamp, a.timestamp);
    }
}
