/*
 * Exposes the views of the resource selection screen as fields, built either by inflate followed
 * by bind or directly through the constructor. bind walks the required children in a fixed order,
 * keeping the current resource id in a local so that the single throw at its end names whichever
 * child was missing first. The constructor stores each view under its layout name and then again
 * under its second name, so each pair of fields points to one object. The toolbar is kept not as a
 * view but as the result of o1_2.a.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.firebase_auth_api.o1_2;
import com.google.android.material.button.MaterialButton;

import de.mimetro.active.R;

/**
 * Binding of layout/fragment_select_resource (SelectResourceFragment, which builds it with the
 * constructor). The fragment and ResultStateRenderer read the views under a second set of names:
 * list is cropsList, actionButton addCrop, emptyText emptyList, emptyState the info panel
 * editHeader with its emptyStateImage (infoIcon), emptyStateTitle (infoTitle), emptyStateMessage1
 * (infoSubtitle) and emptyStateMessage2 (infoText), and loadingState progressBarContainer.
 */
public final class FragmentSelectResourceBinding implements ViewBinding {
    /**
     * Cast from bind's root, so a root that is not a LinearLayout makes bind throw
     * ClassCastException.
     */
    public final LinearLayout rootView;
    public final LinearLayout content;
    public final LinearLayout editHeader;
    public final ImageView infoIcon;
    public final TextView infoTitle;
    public final TextView infoSubtitle;
    public final TextView infoText;
    public final RecyclerView cropsList;
    public final MaterialButton addCrop;
    public final TextView emptyList;
    public final FrameLayout progressBarContainer;
    /**
     * Built by bind from the toolbar view through o1_2.a; the constructor takes it as given.
     */
    public final o1_2 toolbarBinding;

    /**
     * The second names are assigned last in the constructor from the same parameters as the fields
     * above and are never set on their own.
     */
    public final RecyclerView list;
    public final MaterialButton actionButton;
    public final TextView emptyText;
    public final LinearLayout emptyState;
    public final ImageView emptyStateImage;
    public final TextView emptyStateTitle;
    public final TextView emptyStateMessage1;
    public final TextView emptyStateMessage2;
    public final FrameLayout loadingState;

    /**
     * Stores the views with no null checks; unlike bind, a caller of this constructor can pass
     * null, and that null then reaches the alias too.
     */
    public FragmentSelectResourceBinding(final LinearLayout rootView, final LinearLayout content, final LinearLayout editHeader, final ImageView infoIcon, final TextView infoTitle, final TextView infoSubtitle, final TextView infoText, final RecyclerView cropsList, final MaterialButton addCrop, final TextView emptyList, final FrameLayout progressBarContainer, final o1_2 toolbarBinding) {
        this.rootView = rootView;
        this.content = content;
        this.editHeader = editHeader;
        this.infoIcon = infoIcon;
        this.infoTitle = infoTitle;
        this.infoSubtitle = infoSubtitle;
        this.infoText = infoText;
        this.cropsList = cropsList;
        this.addCrop = addCrop;
        this.emptyList = emptyList;
        this.progressBarContainer = progressBarContainer;
        this.toolbarBinding = toolbarBinding;
        // Copied from the parameters, so list == cropsList, emptyState == editHeader, loadingState
        // == progressBarContainer and so on for every instance; a change made through either name
        // shows through the other.
        this.list = cropsList;
        this.actionButton = addCrop;
        this.emptyText = emptyList;
        this.emptyState = editHeader;
        this.emptyStateImage = infoIcon;
        this.emptyStateTitle = infoTitle;
        this.emptyStateMessage1 = infoSubtitle;
        this.emptyStateMessage2 = infoText;
        this.loadingState = progressBarContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the inflated root gets no container layout params and stays detached.
     */
    public static FragmentSelectResourceBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelectResourceBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The inflater is never told to attach; attaching happens below so bind always receives
        // the inflated layout's root rather than the parent. With attachToParent true and a null
        // parent, addView throws NullPointerException.
        final View root = inflater.inflate(R.layout.fragment_select_resource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views in the order SelectResourceFragment does; progress_bar is required but
     * not kept. The first one missing throws NullPointerException naming its resource.
     */
    public static FragmentSelectResourceBinding bind(final View root) {
        // id tracks the lookup in progress; for example, if add_crop is absent, the checks for
        // content through crops_list pass, id becomes R.id.add_crop, that if fails, and the throw
        // at the end reports add_crop.
        int id = R.id.content;
        final LinearLayout content = ViewBindings.findChildViewById(root, id);
        if (content != null) {
            id = R.id.edit_header;
            final LinearLayout editHeader = ViewBindings.findChildViewById(root, id);
            if (editHeader != null) {
                id = R.id.info_icon;
                final ImageView infoIcon = ViewBindings.findChildViewById(root, id);
                if (infoIcon != null) {
                    id = R.id.info_title;
                    final TextView infoTitle = ViewBindings.findChildViewById(root, id);
                    if (infoTitle != null) {
                        id = R.id.info_subtitle;
                        final TextView infoSubtitle = ViewBindings.findChildViewById(root, id);
                        if (infoSubtitle != null) {
                            id = R.id.info_text;
                            final TextView infoText = ViewBindings.findChildViewById(root, id);
                            if (infoText != null) {
                                id = R.id.crops_list;
                                final RecyclerView cropsList = ViewBindings.findChildViewById(root, id);
                                if (cropsList != null) {
                                    id = R.id.add_crop;
                                    final MaterialButton addCrop = ViewBindings.findChildViewById(root, id);
                                    if (addCrop != null) {
                                        id = R.id.empty_list;
                                        final TextView emptyList = ViewBindings.findChildViewById(root, id);
                                        if (emptyList != null) {
                                            id = R.id.progress_bar_container;
                                            final FrameLayout progressBarContainer = ViewBindings.findChildViewById(root, id);
                                            if (progressBarContainer != null) {
                                                // progress_bar is checked for presence only and then
                                                // dropped.
                                                id = R.id.progress_bar;
                                                if (ViewBindings.findChildViewById(root, id) != null) {
                                                    // The toolbar is looked up last and passed to o1_2.a
                                                    // instead of being stored as a View.
                                                    id = R.id.toolbar;
                                                    final View toolbar = ViewBindings.findChildViewById(root, id);
                                                    if (toolbar != null) {
                                                        // Reached only when all twelve lookups found a view.
                                                        return new FragmentSelectResourceBinding((LinearLayout) root, content, editHeader, infoIcon, infoTitle, infoSubtitle, infoText, cropsList, addCrop, emptyList, progressBarContainer, o1_2.a(toolbar));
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
        }
        // Shared failure path for every nested check; getResourceName throws
        // Resources.NotFoundException for an id the resources do not know.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
