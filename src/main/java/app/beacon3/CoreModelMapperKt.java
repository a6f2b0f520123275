// Java entry point of the core-to-screen beacon conversion; the conversion itself is toModel in BeaconModelMappers.kt.
package app.beacon3;

import core.model.Beacon2;
import kotlin.jvm.internal.Intrinsics;

/**
 * For Java callers: converts a core beacon for the screens, exactly as the Kotlin extension
 * toModel (facade BeaconModelMappersKt) does.
 */
final public class CoreModelMapperKt {
    public static final app.beacon3.Beacon2 toModel(Beacon2 coreBeacon) {
        Intrinsics.checkNotNullParameter(coreBeacon, "<this>");
        return BeaconModelMappersKt.toModel(coreBeacon);
    }
}
