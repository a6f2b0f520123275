/*
 * Converts each Play Services Location into a CorePosition and logs it at debug level first;
 * PlayServiceLocationProvider applies the shared, stateless INSTANCE to every fix its fused stream
 * delivers.
 */
package app.location;

import android.location.Location;

import core.model.CorePosition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class PlayServiceLocationMapper extends Lambda<CorePosition> implements Function1<Location, CorePosition> {
    public static final PlayServiceLocationMapper INSTANCE = new PlayServiceLocationMapper();

    public PlayServiceLocationMapper() {
        super(1);
    }

    @Override
    public final CorePosition invoke(Location it) {
        // A null location is rejected before anything is logged.
        Intrinsics.checkNotNullParameter(it, "it");
        Timber.Forest.d("playserviceslocation " + it);
        return new CorePosition(it);
    }
}
