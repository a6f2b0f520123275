/*
 * Maps any error to whatever DeviceRepositoryImpl.handleResult gives its owner for a null value.
 */
package app.repository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorFallbackHandler extends Lambda implements Function1 {
    public final DeviceRepositoryImpl owner;

    public ErrorFallbackHandler(DeviceRepositoryImpl deviceRepositoryImpl) {
        super(1);
        this.owner = deviceRepositoryImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // The throwable is only checked for null and is otherwise ignored.
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return DeviceRepositoryImpl.handleResult(this.owner, null);
    }
}
