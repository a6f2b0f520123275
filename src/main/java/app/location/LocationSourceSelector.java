/*
 * Maps a LocationMode to the provider the repository should read from: PLAY_SERVICES picks
 * playServiceProvider, and every other mode falls back to nativeProvider.
 * LocationRepository.buildLocationFlow applies it to each distinct stored mode.
 */
package app.location;

import app.beacon3.LocationMode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationSourceSelector extends Lambda<LocationWatcher> implements Function1<LocationMode, LocationWatcher> {
    public final LocationRepository repository;

    public LocationSourceSelector(LocationRepository locationRepository) {
        super(1);
        this.repository = locationRepository;
    }

    @Override
    public final LocationWatcher invoke(LocationMode it) {
        LocationWatcher locationWatcher;
        Intrinsics.checkNotNullParameter(it, "it");
        LocationRepository locationRepository = this.repository;
        switch (it) {
            case PLAY_SERVICES:
                locationWatcher = locationRepository.playServiceProvider;
                break;
            // Any mode other than PLAY_SERVICES, including values added to LocationMode later,
            // selects the native provider.
            default:
                locationWatcher = locationRepository.nativeProvider;
                break;
        }
        return locationWatcher;
    }
}
