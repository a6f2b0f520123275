/*
 * Holds the opt-in screen's root scroll view, its two buttons and its switch, built either by
 * inflating the layout or by binding a root that is already inflated. Both inflate overloads end
 * in bind, which looks each child up by id in a fixed order and builds the binding only when all
 * three are found. Callers reach the views through the public fields; getRoot returns the scroll
 * view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.mimetro.active.R;

/**
 * Binding of layout/activity_analytics_optin (AnalyticsOptInActivity). btnAcceptAll is meant for
 * PrimaryActionClickListener(0, …), which turns tracking on; btnSaveSelection for
 * SecondaryActionClickListener(0, …), which stores what optInSwitch shows.
 */
public final class AnalyticsOptInBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialButton btnAcceptAll;
    public final MaterialButton btnSaveSelection;
    public final SwitchMaterial optInSwitch;

    public AnalyticsOptInBinding(final ScrollView rootView, final MaterialButton btnAcceptAll, final MaterialButton btnSaveSelection, final SwitchMaterial optInSwitch) {
        this.rootView = rootView;
        this.btnAcceptAll = btnAcceptAll;
        this.btnSaveSelection = btnSaveSelection;
        this.optInSwitch = optInSwitch;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static AnalyticsOptInBinding inflate(final LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static AnalyticsOptInBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed only so its layout parameters apply; attaching is done by hand
        // below, so the returned view is always the layout's own root and not the parent.
        final View root = inflater.inflate(R.layout.activity_analytics_optin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The first required view that is missing throws NullPointerException naming its resource. */
    public static AnalyticsOptInBinding bind(final View root) {
        // id is reassigned before each lookup, so when a view is missing it still holds that
        // view's id for the message below; e.g. btnAcceptAll found but btnSaveSelection absent
        // leaves id at R.id.btnSaveSelection.
        int id = R.id.btnAcceptAll;
        final MaterialButton btnAcceptAll = ViewBindings.findChildViewById(root, id);
        if (btnAcceptAll != null) {
            id = R.id.btnSaveSelection;
            final MaterialButton btnSaveSelection = ViewBindings.findChildViewById(root, id);
            if (btnSaveSelection != null) {
                id = R.id.optInSwitch;
                final SwitchMaterial optInSwitch = ViewBindings.findChildViewById(root, id);
                if (optInSwitch != null) {
                    // The cast expects the layout's root to be a ScrollView and throws
                    // ClassCastException for any other root.
                    return new AnalyticsOptInBinding((ScrollView) root, btnAcceptAll, btnSaveSelection, optInSwitch);
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the id still held is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
