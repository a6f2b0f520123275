package common;

import kotlinx.coroutines.flow.Flow;

/** Retypes a flow whose values the caller knows better than the compiler. The flow itself is passed on as is. */
public final class FlowCaster {
    private FlowCaster() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Flow<T> cast(Flow<? extends T> flow) {
        return (Flow<T>) flow;
    }

    public static <T> Flow<T> wrap(Flow<? extends T> flow) {
        return cast(flow);
    }
}
