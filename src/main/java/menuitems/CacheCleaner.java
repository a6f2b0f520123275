package menuitems;

import android.content.Context;

import kotlin.text.StringsKt;

import com.google.android.gms.internal.firebase_auth_api.l6_2;

import java.io.File;
import java.util.Locale;

import timber.log.Timber;

/**
 * Deletes all files under a directory except those matching "activecore".
 * To use invoke {@link CacheCleaner#deleteExceptActive(File)}
 */
public final class CacheCleaner {

    public final Context context;

    public CacheCleaner(Context context) {
        this.context = context;
    }

    // Delete files from passed dir, including sub dirs
    public static void deleteExceptActive(final File dir) {
        // A missing path returns quietly and deletes nothing.
        if (!dir.exists()) return;

        // Recurses into children. Directories themselves are never deleted, only the files under
        // them.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            // list() returns null on an I/O error; then this level is skipped.
            if (children != null) {
                for (String aChildren : children) {
                    String file = aChildren;
                    Timber.Forest.d(l6_2.c("delete file ", file));
                    deleteExceptActive(new File(dir, file));
                }
            }
        } else {
            // The name is lowercased with Locale.US, so "ActiveCore.bin" is compared as
            // "activecore.bin" regardless of device locale.
            if (!StringsKt.contains(dir.getName().toLowerCase(Locale.US), "activecore", false)) {
                dir.delete();
            }
        }
    }
}
