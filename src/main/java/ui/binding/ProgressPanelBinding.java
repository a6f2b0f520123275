/*
 * One binding type covers three layouts, and the constructor picks which: a generic one with a
 * trailing int, one built around a ProgressBar and three TextViews, and the coupled-beacons one
 * that bind produces. Fields are typed loosely as View or Object so that each constructor can
 * place different views in them. emptyLayout is set only by the third constructor, and progressBar
 * by the second and third. bind resolves eight ids in a fixed order and throws at the first one
 * missing.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import de.mimetro.active.R;

import ui.include.RootBinding;

public final class ProgressPanelBinding {
    public final ConstraintLayout root;
    public final View firstTag;
    /**
     * Typed Object, so a reader must cast it to the view type its constructor stored.
     */
    public final Object firstView;
    public final View footer;
    public final View panel;
    public final View secondTag;
    public final Object secondView;
    // set by the coupled-beacons constructor only; null under the other two
    public final RecyclerView beaconManagementCoupledBeaconList;
    public final ProgressBar progressBar;
    public final RootBinding emptyLayout;

    // the trailing int only tells this constructor apart; it is not stored
    public ProgressPanelBinding(final ConstraintLayout root, final View firstTag, final Object firstView, final View secondTag, final Object secondView, final View panel, final View footer, final int variant) {
        this.root = root;
        this.firstTag = firstTag;
        this.firstView = firstView;
        this.secondTag = secondTag;
        this.secondView = secondView;
        this.panel = panel;
        this.footer = footer;
        this.beaconManagementCoupledBeaconList = null;
        this.progressBar = null;
        this.emptyLayout = null;
    }

    /**
     * The ProgressBar fills both panel and progressBar, and footer holds a TextView here rather
     * than a layout.
     */
    public ProgressPanelBinding(final ConstraintLayout root, final ImageView imageView, final View view, final ProgressBar progressBar, final TextView textView, final TextView textView2, final TextView textView3) {
        this.root = root;
        this.firstTag = imageView;
        this.firstView = view;
        this.panel = progressBar;
        this.secondTag = textView;
        this.secondView = textView2;
        this.footer = textView3;
        this.beaconManagementCoupledBeaconList = null;
        this.progressBar = progressBar;
        this.emptyLayout = null;
    }

    /**
     * layout/progress_panel (CoupledBeaconsFragment): footer is the SwipeRefreshLayout around the
     * list, firstTag the error panel with its retry button (firstView), secondTag the empty panel
     * with its message (secondView), which emptyLayout binds as well; panel holds the ProgressBar.
     */
    public ProgressPanelBinding(final ConstraintLayout root, final SwipeRefreshLayout footer, final RecyclerView beaconManagementCoupledBeaconList, final LinearLayout errorPanel, final View retryButton, final LinearLayout emptyPanel, final TextView errorMessage, final ProgressBar progressBar) {
        this.root = root;
        this.footer = footer;
        this.beaconManagementCoupledBeaconList = beaconManagementCoupledBeaconList;
        this.firstTag = errorPanel;
        this.firstView = retryButton;
        this.secondTag = emptyPanel;
        this.secondView = errorMessage;
        // Wraps the same empty panel already stored as secondTag, so both reach one view; a new
        // RootBinding is made for each binding.
        this.emptyLayout = new RootBinding(emptyPanel);
        this.panel = progressBar;
        // progressBar and panel are the same object.
        this.progressBar = progressBar;
    }

    /**
     * Binds layout/progress_panel. Every view is required, errorTitle included; the first one
     * missing throws NullPointerException naming its resource. The root must be a ConstraintLayout.
     */
    public static ProgressPanelBinding bind(final View root) {
        // id is reassigned before every lookup, so the throw below reports the id whose lookup
        // came back null.
        int id = R.id.footer;
        // findChildViewById is generic, so there is no explicit cast. A view of another type
        // surfaces as ClassCastException at the assignment.
        final SwipeRefreshLayout footer = ViewBindings.findChildViewById(root, id);
        if (footer != null) {
            id = R.id.beaconManagementCoupledBeaconList;
            final RecyclerView list = ViewBindings.findChildViewById(root, id);
            if (list != null) {
                id = R.id.firstTag;
                final LinearLayout errorPanel = ViewBindings.findChildViewById(root, id);
                if (errorPanel != null) {
                    id = R.id.retryButton;
                    final View retryButton = ViewBindings.findChildViewById(root, id);
                    if (retryButton != null) {
                        id = R.id.secondTag;
                        final LinearLayout emptyPanel = ViewBindings.findChildViewById(root, id);
                        if (emptyPanel != null) {
                            id = R.id.errorTitle;
                            // The view found here is dropped after the check, so no field holds
                            // it.
                            if (ViewBindings.findChildViewById(root, id) != null) {
                                id = R.id.errorMessage;
                                final TextView errorMessage = ViewBindings.findChildViewById(root, id);
                                if (errorMessage != null) {
                                    id = R.id.progressBar;
                                    final ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
                                    if (progressBar != null) {
                                        // The root is cast only after all lookups succeed, so a
                                        // root of the wrong type surfaces only once every child
                                        // has been found.
                                        return new ProgressPanelBinding((ConstraintLayout) root, footer, list, errorPanel, retryButton, emptyPanel, errorMessage, progressBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null. For example, a layout without the progress bar reports the
        // resource name of R.id.progressBar; an id unknown to the resources makes getResourceName
        // throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
