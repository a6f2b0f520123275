/*
 * Dispose hook for NativeLocationProvider's stream, paired with NativeLocationSubscriber. RxJava
 * runs it when a subscriber disposes, not when the stream completes or fails.
 */
package app.location;

import kotlin.jvm.internal.Intrinsics;

// Stops location updates when the native stream is disposed.
public final class NativeRefreshRunnable implements io.reactivex.functions.Action {
    public final NativeLocationProvider provider;

    public NativeRefreshRunnable(NativeLocationProvider nativeLocationProvider) {
        this.provider = nativeLocationProvider;
    }

    @Override
    public final void run() {
        LocationWatcher watcher = this.provider;
        Intrinsics.checkNotNullParameter(watcher, "this$0");
        watcher.stopLocationUpdates();
    }
}
