// Stand-in for play-services-maps' CameraUpdate: no Play services here, so an update is the move it makes to a camera on a map of a given size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move made by {@link CameraUpdateFactory}, applied by the map. */
public final class CameraUpdate {
    /** Where the camera goes from the given position on a map of the given size in pixels. */
    interface Move {
        CameraPosition from(CameraPosition current, int width, int height);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition apply(CameraPosition current, int width, int height) {
        return move.from(current, width, height);
    }
}
