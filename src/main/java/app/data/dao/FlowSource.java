package app.data.dao;

import io.reactivex.internal.operators.single.SingleMap;

/**
 * Looks up a flow by string key through observeByKey.
 */
public interface FlowSource {

    public static final FlowSourceCompanion Companion = FlowSourceCompanion.instance;

    SingleMap observeByKey(String key);

    /** Stores the key as the one observeByKey matches from now on. */
    void putKey(String key);

    public static final class FlowSourceCompanion {
        public static final FlowSourceCompanion instance = new FlowSourceCompanion();
    }
}
