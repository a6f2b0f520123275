// A click of AboutLibraries' library row that R8 merged into the app's kind-switch listeners, done through the served library's public API.
package app.ui5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mikepenz.aboutlibraries.LibsConfiguration;
import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.entity.Scm;
import com.mikepenz.aboutlibraries.ui.item.LibraryItem;

/**
 * A registered LibsConfiguration listener gets the click first; only when it does not consume it
 * does the default action run.
 */
public final class LibraryItemClicks {

    private LibraryItemClicks() {
    }

    /**
     * A library row's content click: opens the library's website, or its source repository when
     * it has no website.
     */
    public static void handleSecondaryClick(LibraryItem item, Context context, View view) {
        Library library = item.getLibrary$aboutlibraries();
        LibsConfiguration.LibsListener listener = LibsConfiguration.INSTANCE.getListener();
        if (listener != null && listener.onLibraryContentClicked(view, library)) {
            return;
        }
        String url = library.getWebsite();
        if (url == null || url.length() == 0) {
            Scm scm = library.getScm();
            url = scm != null ? scm.getUrl() : null;
        }
        if (url == null) {
            url = "";
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignored) {
            // No app can open the address.
        }
    }
}
