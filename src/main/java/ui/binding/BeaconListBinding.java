/*
 * Holds the views of the beacon selection layout so callers reach them as fields instead of
 * looking them up. A caller either inflates the layout through inflate, which creates the tree
 * detached and only then attaches it if asked, or hands an existing tree straight to bind. bind
 * checks each required child in a fixed order and fails on the first gap. The constructor stores
 * each view once and then copies three of them into alias fields, so an alias and its source
 * always refer to the same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.mimetro.active.R;

/**
 * Binding of layout/couple_beacon_select_beacon_fragment (SelectBeaconFragment, which builds it
 * with the constructor, and the setup states of BeaconListFragment). errorAction, icon and info
 * are the names under which SetupStateHandler reads the error panel's button, icon and message;
 * they hold the same views as errorButton, errorIcon and errorMessage.
 */
public final class BeaconListBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so bind throws ClassCastException if the layout's root is
     * not a ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final RecyclerView beaconList;
    public final LinearLayout error;
    public final MaterialButton errorButton;
    public final TextView errorMessage;
    public final ImageView errorIcon;
    public final TextView errorTitle;
    public final MaterialButton actionButton;
    public final TextView title;
    public final CardView withoutBeacon;
    public final MaterialButton errorAction;
    public final ImageView icon;
    public final TextView info;

    public BeaconListBinding(final ConstraintLayout root, final RecyclerView beaconList, final LinearLayout error, final MaterialButton errorButton, final TextView errorMessage, final ImageView errorIcon, final TextView errorTitle, final MaterialButton actionButton, final TextView title, final CardView withoutBeacon) {
        this.root = root;
        this.beaconList = beaconList;
        this.error = error;
        this.errorButton = errorButton;
        this.errorMessage = errorMessage;
        this.errorIcon = errorIcon;
        this.errorTitle = errorTitle;
        this.actionButton = actionButton;
        this.title = title;
        this.withoutBeacon = withoutBeacon;
        // The aliases are assigned after the originals from the same parameters, so errorAction ==
        // errorButton, icon == errorIcon and info == errorMessage for every instance.
        this.errorAction = errorButton;
        this.icon = errorIcon;
        this.info = errorMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static BeaconListBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BeaconListBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The inflater is never told to attach; the add is done by hand below, so bind always
        // receives the layout's own root rather than the parent. A null parent with attachToParent
        // true throws NullPointerException at addView.
        final View root = inflater.inflate(R.layout.couple_beacon_select_beacon_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views in the order SelectBeaconFragment does; headerImage and withoutBeaconText
     * are required but not kept. The first one missing throws NullPointerException naming its
     * resource.
     */
    public static BeaconListBinding bind(final View root) {
        // id is reassigned before each lookup so that, when a lookup returns null, the throw at
        // the bottom names exactly that resource; for example, if errorIcon is missing, id holds
        // R.id.errorIcon when control falls out of the nested ifs.
        int id = R.id.beaconList;
        final RecyclerView beaconList = ViewBindings.findChildViewById(root, id);
        if (beaconList != null) {
            id = R.id.error;
            final LinearLayout error = ViewBindings.findChildViewById(root, id);
            if (error != null) {
                id = R.id.errorButton;
                final MaterialButton errorButton = ViewBindings.findChildViewById(root, id);
                if (errorButton != null) {
                    id = R.id.errorMessage;
                    final TextView errorMessage = ViewBindings.findChildViewById(root, id);
                    if (errorMessage != null) {
                        id = R.id.errorIcon;
                        final ImageView errorIcon = ViewBindings.findChildViewById(root, id);
                        if (errorIcon != null) {
                            id = R.id.errorTitle;
                            final TextView errorTitle = ViewBindings.findChildViewById(root, id);
                            if (errorTitle != null) {
                                // headerImage is only checked for presence and its view is
                                // dropped, yet a layout without it still fails here.
                                id = R.id.headerImage;
                                if (ViewBindings.findChildViewById(root, id) != null) {
                                    // The view with resource id scanButton is stored as
                                    // actionButton.
                                    id = R.id.scanButton;
                                    final MaterialButton actionButton = ViewBindings.findChildViewById(root, id);
                                    if (actionButton != null) {
                                        id = R.id.title;
                                        final TextView title = ViewBindings.findChildViewById(root, id);
                                        if (title != null) {
                                            id = R.id.withoutBeacon;
                                            final CardView withoutBeacon = ViewBindings.findChildViewById(root, id);
                                            if (withoutBeacon != null) {
                                                id = R.id.withoutBeaconText;
                                                if (ViewBindings.findChildViewById(root, id) != null) {
                                                    // Reached only when all eleven lookups found a view.
                                                    return new BeaconListBinding((ConstraintLayout) root, beaconList, error, errorButton, errorMessage, errorIcon, errorTitle, actionButton, title, withoutBeacon);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here; getResourceName turns the int id into its
        // package:type/entry name and throws Resources.NotFoundException if the root's resources
        // do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
