package core.model;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders beacon readings newest first, so the first element is the current one. */
public final class ReadingComparator implements Comparator<Beacon2.Reading> {
    @Override
    public final int compare(Beacon2.Reading a, Beacon2.Reading b) {
        return ComparisonsKt.compareValues(b.timestamp, a.timestamp);
    }
}
