/*
 * Converts each Android Location into a CorePosition by wrapping it; NativeLocationProvider
 * applies the single shared INSTANCE in the map step of its stream, and the mapper keeps no state.
 */
package app.location;

import android.location.Location;

import core.model.CorePosition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationModelMapper extends Lambda<CorePosition> implements Function1<Location, CorePosition> {
    public static final LocationModelMapper INSTANCE = new LocationModelMapper();

    public LocationModelMapper() {
        super(1);
    }

    @Override
    public final CorePosition invoke(Location it) {
        // A null location is rejected here before any CorePosition is built.
        Intrinsics.checkNotNullParameter(it, "it");
        return new CorePosition(it);
    }
}
