/*
 * Connects the resource list layout to typed fields, grouping related views into small nested
 * holders such as the toolbar, the tracking panel, plain panels, the two error parts and the
 * footer. inflate builds the tree and passes it to bind. bind looks up twenty ids in the order of
 * a fixed array and stops at the first missing one. It then casts each view by its position and
 * wraps the views in the holders. A few holders are exposed under a second field name that points
 * to the same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.mimetro.active.R;

/**
 * Binding of layout/fragment_resource_list (ResourceListFragment and its collectors). The
 * fragment reads the layout's parts through the small nested bindings below, under the names it
 * uses: progressPanel is the tracking panel (root clickable, firstTag its content, panel its
 * label, firstView its switch), switchForm the same panel under the name SecondaryActionClickListener
 * reads its switch by (switchView), listPanel the list header, emptyView the empty state,
 * errorPanel the load error text, errorView the Bluetooth/location error with its action, and
 * footerPanel the retry footer.
 */
public final class ResourceListBinding implements ViewBinding {

    /** The toolbar of the screen. */
    public static final class ToolbarPart {
        public final Toolbar toolbar;

        public ToolbarPart(final Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }

    /** The tracking panel: a clickable root around the content with its label and switch. */
    public static final class TrackingPanel {
        public final ConstraintLayout root;
        public final ConstraintLayout firstTag;
        public final TextView panel;
        public final SwitchMaterial firstView;
        public final SwitchMaterial switchView;

        public TrackingPanel(final ConstraintLayout root, final ConstraintLayout firstTag, final TextView panel, final SwitchMaterial firstView) {
            this.root = root;
            this.firstTag = firstTag;
            this.panel = panel;
            this.firstView = firstView;
            // Both fields come from one parameter, so a listener set through switchView and a
            // state read through firstView concern the same switch.
            this.switchView = firstView;
        }

        public ConstraintLayout getRoot() {
            return root;
        }
    }

    /** A LinearLayout part the fragment only shows or hides. */
    public static final class Panel {
        /**
         * The same holder type serves both listPanel (the list header) and emptyView, each
         * wrapping its own LinearLayout.
         */
        public final LinearLayout root;

        public Panel(final LinearLayout root) {
            this.root = root;
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    /** The load error: a panel with one text. */
    public static final class ErrorPanel {
        public final LinearLayout root;
        public final TextView errorText;

        public ErrorPanel(final LinearLayout root, final TextView errorText) {
            this.root = root;
            this.errorText = errorText;
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    /** The error state with icon, title, message and an action button. */
    public static final class ErrorView {
        public final LinearLayout root;
        public final ImageView icon;
        public final TextView title;
        public final TextView message;
        public final MaterialButton errorAction;

        public ErrorView(final LinearLayout root, final ImageView icon, final TextView title, final TextView message, final MaterialButton errorAction) {
            this.root = root;
            this.icon = icon;
            this.title = title;
            this.message = message;
            this.errorAction = errorAction;
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    /** The footer with the retry button. */
    public static final class Footer {
        public final LinearLayout root;
        public final MaterialButton button;

        public Footer(final LinearLayout root, final MaterialButton button) {
            this.root = root;
            this.button = button;
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    public final ConstraintLayout rootView;
    public final ToolbarPart toolbarBinding;
    public final TrackingPanel progressPanel;
    public final TrackingPanel switchForm;
    public final Panel listPanel;
    public final RecyclerView recyclerView;
    public final Panel emptyView;
    public final ErrorPanel errorPanel;
    public final ErrorView errorView;
    public final ProgressBar progressBar;
    public final Footer footerPanel;
    public final MaterialButton confirmButton;
    public final FloatingActionButton addButton;

    /**
     * Takes twelve arguments; switchForm is not passed in but copied from progressPanel.
     */
    public ResourceListBinding(final ConstraintLayout rootView, final ToolbarPart toolbarBinding, final TrackingPanel progressPanel, final Panel listPanel, final RecyclerView recyclerView, final Panel emptyView, final ErrorPanel errorPanel, final ErrorView errorView, final ProgressBar progressBar, final Footer footerPanel, final MaterialButton confirmButton, final FloatingActionButton addButton) {
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
        this.progressPanel = progressPanel;
        // No second TrackingPanel is built; changes made through switchForm are visible through
        // progressPanel.
        this.switchForm = progressPanel;
        this.listPanel = listPanel;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.errorPanel = errorPanel;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.footerPanel = footerPanel;
        this.confirmButton = confirmButton;
        this.addButton = addButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ResourceListBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResourceListBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // As in the other bindings, the root is inflated unattached and added by hand, so the
        // returned view is the layout root. attachToParent requires a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_resource_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views in layout order; the first one missing throws NullPointerException naming its resource. */
    public static ResourceListBinding bind(final View root) {
        // Each id's position is its index into views, and the constructor call below reads fixed
        // indices. For example, trackingSwitch is index 4 and becomes the TrackingPanel's
        // SwitchMaterial. Inserting or moving an id here shifts every later index, so the
        // constructor call must change with it.
        final int[] ids = {
                R.id.toolbar, R.id.trackingPanel, R.id.trackingContent, R.id.trackingLabel, R.id.trackingSwitch,
                R.id.listHeader, R.id.recyclerView, R.id.emptyView, R.id.errorPanel, R.id.errorText,
                R.id.errorView, R.id.errorViewIcon, R.id.errorViewTitle, R.id.errorViewMessage, R.id.errorAction,
                R.id.progressBar, R.id.footerPanel, R.id.retryButton, R.id.confirmButton, R.id.addButton,
        };
        final View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches below the root's children, so nested views such as
            // trackingContent inside trackingPanel are found from root directly.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The loop throws at the first null, so ids after a missing one are never looked up,
            // and the message names only that first id.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The casts run only after all twenty lookups succeed. A view of the wrong type throws
        // ClassCastException here, not a missing-view error. In the footer, index 17 (retryButton)
        // becomes Footer.button.
        return new ResourceListBinding(
                (ConstraintLayout) root,
                new ToolbarPart((Toolbar) views[0]),
                new TrackingPanel((ConstraintLayout) views[1], (ConstraintLayout) views[2], (TextView) views[3], (SwitchMaterial) views[4]),
                new Panel((LinearLayout) views[5]),
                (RecyclerView) views[6],
                new Panel((LinearLayout) views[7]),
                new ErrorPanel((LinearLayout) views[8], (TextView) views[9]),
                new ErrorView((LinearLayout) views[10], (ImageView) views[11], (TextView) views[12], (TextView) views[13], (MaterialButton) views[14]),
                (ProgressBar) views[15],
                new Footer((LinearLayout) views[16], (MaterialButton) views[17]),
                (MaterialButton) views[18],
                (FloatingActionButton) views[19]);
    }
}
