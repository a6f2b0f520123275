/*
 * Tracks outstanding pending results and callbacks, each with a Boolean flag, and cancelAll
 * completes them with a given status.
 */
package app.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingRequestRegistry {
    /**
     * Keys are weak, so an entry disappears once its key is otherwise unreachable.
     */
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap());
    public final Map<h3.j_2<?>, Boolean> pendingCallbacks = Collections.synchronizedMap(new WeakHashMap());

    /**
     * Both maps are copied under their own locks first, so completions run unlocked and may modify
     * the maps. With includeAll false, only entries flagged true are completed; callbacks receive
     * an a2.b_2 wrapping the status.
     */
    public final void cancelAll(boolean includeAll, Status status) {
        Map<BasePendingResult<?>, Boolean> map;
        synchronized (this.pendingResults) {
            map = new HashMap<>(this.pendingResults);
        }
        Map<h3.j_2<?>, Boolean> map2;
        synchronized (this.pendingCallbacks) {
            map2 = new HashMap<>(this.pendingCallbacks);
        }
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : map.entrySet()) {
            if (includeAll || entry.getValue().booleanValue()) {
                entry.getKey().d(status);
            }
        }
        for (Map.Entry<h3.j_2<?>, Boolean> entry2 : map2.entrySet()) {
            if (includeAll || entry2.getValue().booleanValue()) {
                entry2.getKey().c(new a2.b_2(status));
            }
        }
    }
}
