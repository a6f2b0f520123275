// Names of the files that keep the last response of a backend path (written by app.di.CacheInterceptor).
package app.network;

import kotlin.jvm.internal.Intrinsics;

/**
 * One file per URL path in the app's files directory; the slashes of the path become underscores.
 */
public final class CacheFiles {

    private CacheFiles() {
    }

    /** "/v1/seeds/sync" gives "v1_seeds_sync". */
    public static String fileName(String urlPath) {
        Intrinsics.checkNotNullParameter(urlPath, "urlPath");
        String trimmed = urlPath;
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        return trimmed.replace('/', '_');
    }
}
