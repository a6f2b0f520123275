// Looks up a child view by id below a root view.
package views;

import android.view.View;

/**
 * findViewById for code that holds only a View; returns null when no view has the id.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View find(View root, int id) {
        return root.findViewById(id);
    }
}
