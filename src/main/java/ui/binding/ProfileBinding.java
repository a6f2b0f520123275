// Binding of layout/activity_profile (ProfileActivity): toolbar, the profile's name and farm lines, and the edit button.
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.mimetro.active.R;

/**
 * tvSecondCategory and pbLine are hidden, not removed, when there is no profile, so the other views
 * keep their places.
 */
public final class ProfileBinding implements ViewBinding {
    /**
     * Cast from bind's root, so a root that is not a ConstraintLayout throws ClassCastException in
     * bind.
     */
    public final ConstraintLayout rootView;
    /**
     * Wraps the toolbar view; its toolbar field holds the same view, cast to Toolbar.
     */
    public final AppToolbarBinding toolbarBinding;
    public final TextView tvName;
    public final TextView tvFarmTitle;
    public final TextView tvStreetTitle;
    public final TextView tvSecondCategory;
    /**
     * Kept as a plain View, so any view type carrying the pbLine id passes bind.
     */
    public final View pbLine;
    public final FloatingActionButton fab;

    /**
     * Stores the views as given with no null checks, unlike bind.
     */
    public ProfileBinding(final ConstraintLayout rootView, final AppToolbarBinding toolbarBinding, final TextView tvName, final TextView tvFarmTitle, final TextView tvStreetTitle, final TextView tvSecondCategory, final View pbLine, final FloatingActionButton fab) {
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
        this.tvName = tvName;
        this.tvFarmTitle = tvFarmTitle;
        this.tvStreetTitle = tvStreetTitle;
        this.tvSecondCategory = tvSecondCategory;
        this.pbLine = pbLine;
        this.fab = fab;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation, with no parent.
     */
    public static ProfileBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The inflater never attaches, so bind always gets this layout's own root; a null parent
        // with attachToParent true throws NullPointerException at addView.
        final View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required view in layout order; the first one missing throws
     * NullPointerException naming its resource.
     */
    public static ProfileBinding bind(final View root) {
        // id always holds the lookup in progress, so the throw at the end names it; if
        // tvStreetTitle is missing, id is R.id.tvStreetTitle when control falls out of the nested
        // ifs.
        int id = R.id.toolbar;
        final View toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            // Bound as soon as the toolbar is found, before the other checks.
            // AppToolbarBinding.bind casts it to Toolbar, so a toolbar id on another view type
            // throws ClassCastException here rather than a missing-view error.
            final AppToolbarBinding toolbarBinding = AppToolbarBinding.bind(toolbar);
            id = R.id.tvName;
            final TextView tvName = ViewBindings.findChildViewById(root, id);
            if (tvName != null) {
                id = R.id.tvFarmTitle;
                final TextView tvFarmTitle = ViewBindings.findChildViewById(root, id);
                if (tvFarmTitle != null) {
                    id = R.id.tvStreetTitle;
                    final TextView tvStreetTitle = ViewBindings.findChildViewById(root, id);
                    if (tvStreetTitle != null) {
                        id = R.id.tvSecondCategory;
                        final TextView tvSecondCategory = ViewBindings.findChildViewById(root, id);
                        if (tvSecondCategory != null) {
                            id = R.id.pbLine;
                            final View pbLine = ViewBindings.findChildViewById(root, id);
                            if (pbLine != null) {
                                id = R.id.fab;
                                final FloatingActionButton fab = ViewBindings.findChildViewById(root, id);
                                if (fab != null) {
                                    // Reached only when all seven lookups found a view.
                                    return new ProfileBinding((ConstraintLayout) root, toolbarBinding, tvName, tvFarmTitle, tvStreetTitle, tvSecondCategory, pbLine, fab);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path; getResourceName throws Resources.NotFoundException for an id the
        // root's resources do not know.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
