package app.usecase;

import kotlinx.coroutines.flow.e_2;

/**
 * Holds one integer zoom value that can be read, written and observed.
 */
public interface ZoomStore {
    ZoomStoreCompanion Companion = ZoomStoreCompanion.INSTANCE;

    int getZoom();

    void setZoom(int zoom);

    e_2<Integer> observeZoom();

    public static final class ZoomStoreCompanion {
        public static final ZoomStoreCompanion INSTANCE = new ZoomStoreCompanion();
    }
}
