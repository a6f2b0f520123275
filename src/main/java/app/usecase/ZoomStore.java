package app.usecase;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds one integer zoom value that can be read, written and observed.
 */
public interface ZoomStore {
    ZoomStoreCompanion Companion = ZoomStoreCompanion.INSTANCE;

    int getZoom();

    void setZoom(int zoom);

    Flow<Integer> observeZoom();

    /** The stored value read as the night mode choice: 0 day, 1 night, anything else follows the system. */
    default int dayNightMode() {
        return getZoom();
    }

    public static final class ZoomStoreCompanion {
        public static final ZoomStoreCompanion INSTANCE = new ZoomStoreCompanion();
    }
}
