/*
 * Exposes the views of the resource selection overview as fields, including six nested row
 * bindings. inflate creates the layout detached and hands its root to bind. bind checks toolbar
 * and content, then binds the six rows through ListItemBinding.bind in a loop, then checks the
 * remaining views one by one. A single local id follows the lookup in progress so the throw at the
 * end names whichever view was missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.firebase_auth_api.o1_2;
import com.google.android.material.button.MaterialButton;

import de.mimetro.active.R;

/**
 * Binding of layout/resource_selection_overview_fragment (SupplyOverviewFragment and its
 * collectors). crop, plantProtection, fertilizer, water, addItem and removeItem are included
 * view_list_item_general rows. saveButton is the name SaveButtonCollector enables the save action
 * under; it holds the same view as primaryButton.
 */
public final class OverviewBinding implements ViewBinding {
    /**
     * Cast from bind's root, so a root that is not a FrameLayout throws ClassCastException.
     */
    public final FrameLayout root;
    /**
     * Holds the result of o1_2.a on the toolbar view, not the view itself.
     */
    public final o1_2 toolbar;
    public final NestedScrollView content;
    public final ListItemBinding crop;
    public final ListItemBinding plantProtection;
    public final ListItemBinding fertilizer;
    public final ListItemBinding water;
    public final ListItemBinding addItem;
    public final ListItemBinding removeItem;
    public final TextView selectedResourcesHeader;
    public final RecyclerView list;
    public final TextView errorState;
    public final MaterialButton secondaryButton;
    public final MaterialButton primaryButton;
    /**
     * Never passed in; the constructor copies primaryButton into it.
     */
    public final MaterialButton saveButton;
    public final FrameLayout loadingLayer;

    /**
     * Stores the views as given with no null checks, unlike bind.
     */
    public OverviewBinding(final FrameLayout root, final o1_2 toolbar, final NestedScrollView content, final ListItemBinding crop, final ListItemBinding plantProtection, final ListItemBinding fertilizer, final ListItemBinding water, final ListItemBinding addItem, final ListItemBinding removeItem, final TextView selectedResourcesHeader, final RecyclerView list, final TextView errorState, final MaterialButton secondaryButton, final MaterialButton primaryButton, final FrameLayout loadingLayer) {
        this.root = root;
        this.toolbar = toolbar;
        this.content = content;
        this.crop = crop;
        this.plantProtection = plantProtection;
        this.fertilizer = fertilizer;
        this.water = water;
        this.addItem = addItem;
        this.removeItem = removeItem;
        this.selectedResourcesHeader = selectedResourcesHeader;
        this.list = list;
        this.errorState = errorState;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.saveButton = primaryButton;
        this.loadingLayer = loadingLayer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Detached inflation, with no container layout params.
     */
    public static OverviewBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OverviewBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflated without attaching so bind always receives the layout's own root; attaching, if
        // asked, happens afterwards. A null parent with attachToParent true throws
        // NullPointerException.
        final View root = inflater.inflate(R.layout.resource_selection_overview_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required view in layout order; the first one missing throws
     * NullPointerException naming its resource. A row missing one of its own views throws from
     * ListItemBinding.bind.
     */
    public static OverviewBinding bind(final View root) {
        int id = R.id.toolbar;
        final View toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.content;
            final NestedScrollView content = ViewBindings.findChildViewById(root, id);
            if (content != null) {
                // Slots for the six rows, filled in the same order as rowIds, so rows[0] is crop
                // and rows[5] is removeItem; the constructor call below passes them by that
                // position. rows must be at least as long as rowIds, since the loop indexes rows
                // by found.
                final ListItemBinding[] rows = new ListItemBinding[6];
                final int[] rowIds = {R.id.crop, R.id.plantProtection, R.id.fertilizer, R.id.water, R.id.addItem, R.id.removeItem};
                int found = 0;
                // found counts the rows bound so far, and a missing row breaks out with id still
                // set to that row's id. Rows are bound as they are found, so a row lacking one of
                // its own children throws from ListItemBinding.bind before later rows are even
                // looked up.
                for (; found < rowIds.length; found++) {
                    id = rowIds[found];
                    final View row = ViewBindings.findChildViewById(root, id);
                    if (row == null) {
                        break;
                    }
                    rows[found] = ListItemBinding.bind(row);
                }
                // found equals rowIds.length only if no row was missing; otherwise control skips
                // to the throw, which reports the row id left in id. For example, a missing water
                // row leaves found at 3 and id at R.id.water.
                if (found == rowIds.length) {
                    id = R.id.selectedResourcesHeader;
                    final TextView selectedResourcesHeader = ViewBindings.findChildViewById(root, id);
                    if (selectedResourcesHeader != null) {
                        id = R.id.list;
                        final RecyclerView list = ViewBindings.findChildViewById(root, id);
                        if (list != null) {
                            id = R.id.errorState;
                            final TextView errorState = ViewBindings.findChildViewById(root, id);
                            if (errorState != null) {
                                id = R.id.secondaryButton;
                                final MaterialButton secondaryButton = ViewBindings.findChildViewById(root, id);
                                if (secondaryButton != null) {
                                    id = R.id.primaryButton;
                                    final MaterialButton primaryButton = ViewBindings.findChildViewById(root, id);
                                    if (primaryButton != null) {
                                        id = R.id.loadingLayer;
                                        final FrameLayout loadingLayer = ViewBindings.findChildViewById(root, id);
                                        if (loadingLayer != null) {
                                            // Reached only after every lookup succeeded; the rows
                                            // are passed by position.
                                            return new OverviewBinding((FrameLayout) root, o1_2.a(toolbar), content, rows[0], rows[1], rows[2], rows[3], rows[4], rows[5], selectedResourcesHeader, list, errorState, secondaryButton, primaryButton, loadingLayer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path; getResourceName throws Resources.NotFoundException if the resources
        // do not know id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
