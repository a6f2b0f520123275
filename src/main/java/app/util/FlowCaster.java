// Retypes flows bridged from Rx streams for the Java view models (SelectResourceViewModel).
package app.util;

import kotlinx.coroutines.flow.Flow;

/** The flow itself is passed on as is; only its static type changes. */
public final class FlowCaster {
    private FlowCaster() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Flow<T> cast(Flow<? extends T> flow) {
        return (Flow<T>) flow;
    }
}
