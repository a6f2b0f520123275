/*
 * Turns the welcome tour layout into a typed holder of its views: inflate builds the view tree and
 * hands it to bind, which finds each required child by id and fails on the first one missing. The
 * constructor stores the views and fills the alias fields, so the activity and its helpers can
 * reach the same pager and tabs under either name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import de.mimetro.active.R;
import de.mimetro.active.gui.view.NonSwipeableViewPager;

/**
 * Binding of layout/activity_welcome_tour (WelcomeTourActivity). The fields carry the names that
 * WelcomeTourActivity reads (pager, tabs); viewPager and tabLayout hold the same views under the
 * names ObserveViewModelContinuation and SecondaryActionClickListener read.
 */
public final class WelcomeTourBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton nextButton;
    public final NonSwipeableViewPager pager;
    public final TabLayout tabs;
    public final ImageButton welcomeClose;
    public final FrameLayout welcomeTourLoadingLayer;
    public final NonSwipeableViewPager viewPager;
    public final TabLayout tabLayout;

    public WelcomeTourBinding(final ConstraintLayout rootView, final MaterialButton nextButton, final NonSwipeableViewPager pager, final TabLayout tabs, final ImageButton welcomeClose, final FrameLayout welcomeTourLoadingLayer) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.pager = pager;
        this.tabs = tabs;
        this.welcomeClose = welcomeClose;
        this.welcomeTourLoadingLayer = welcomeTourLoadingLayer;
        // The aliases are set from the same arguments as pager and tabs, so each pair always holds
        // one view object; keep them tied if the constructor changes.
        this.viewPager = pager;
        this.tabLayout = tabs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WelcomeTourBinding inflate(final LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays unattached
        // until the caller sets it as content.
        return inflate(inflater, null, false);
    }

    public static WelcomeTourBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The view is always inflated unattached and added by hand afterwards; if attachToParent
        // is true, parent must not be null, or addView throws.
        final View root = inflater.inflate(R.layout.activity_welcome_tour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The first required view that is missing throws NullPointerException naming its resource. */
    public static WelcomeTourBinding bind(final View root) {
        // id always holds the resource being looked up, so the exception names exactly the missing
        // view. The lookups run in order nextButton, pager, tabs, welcomeClose, loading layer; if
        // only tabs is absent, the message names the tabs resource and the later views are never
        // looked up.
        int id = R.id.nextButton;
        final MaterialButton nextButton = ViewBindings.findChildViewById(root, id);
        if (nextButton != null) {
            id = R.id.pager;
            final NonSwipeableViewPager pager = ViewBindings.findChildViewById(root, id);
            if (pager != null) {
                id = R.id.tabs;
                final TabLayout tabs = ViewBindings.findChildViewById(root, id);
                if (tabs != null) {
                    id = R.id.welcomeClose;
                    final ImageButton welcomeClose = ViewBindings.findChildViewById(root, id);
                    if (welcomeClose != null) {
                        id = R.id.welcomeTourLoadingLayer;
                        final FrameLayout welcomeTourLoadingLayer = ViewBindings.findChildViewById(root, id);
                        if (welcomeTourLoadingLayer != null) {
                            // A root that is not a ConstraintLayout fails here with
                            // ClassCastException, not with the missing-view message.
                            return new WelcomeTourBinding((ConstraintLayout) root, nextButton, pager, tabs, welcomeClose, welcomeTourLoadingLayer);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
