package app.registry;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheConstants {


    /**
     * Assigned in the static block, so it is not inlined as a compile-time constant.
     */
    public static final int initialValue;

    static {
        initialValue = 0;
        // The map is created but never stored.
        new ConcurrentHashMap<>();
    }


}
