/*
 * Holds the Android Context and Moshi instance together; the constructor rejects a null for either
 * with an exception from Kotlin's parameter checks before storing them.
 */
package app.api2;

import android.content.Context;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceDependencies {
    public final Context context;
    public final Moshi moshi;

    public ServiceDependencies(Context context, Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.context = context;
        this.moshi = moshi;
    }
}
