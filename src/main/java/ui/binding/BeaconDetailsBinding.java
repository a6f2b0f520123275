/*
 * Gives typed access to the views of a details layout. inflate creates the layout unattached and
 * looks up sixteen child views one after another. Only when all are present does it hand them,
 * with the root, to the constructor; the first missing view ends the chain with a
 * NullPointerException naming its resource. The constructor stores each view under a descriptive
 * field and twelve of them also under a second name, so two fields can hold the same view.
 */
package ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.yalantis.ucrop.R;

import de.mimetro.active.gui.main.beacons.beacon_details.SummaryInfoCell;
import de.mimetro.active.gui.main.beacons.beacon_details.SummaryInfoEditableCell;

public final class BeaconDetailsBinding {
    /**
     * cellA, cellB and cellC come from the tenth, eleventh and twelfth lookups in inflate, and
     * cellD from the sixteenth and last one.
     */
    public final SummaryInfoCell cellA;
    public final SummaryInfoCell cellB;
    public final SummaryInfoCell cellC;
    public final SummaryInfoCell cellD;
    /**
     * Found by the ninth lookup and also exposed as loadingLayer.
     */
    public final ConstraintLayout bodyLayout;
    public final LinearLayout detailsLayout;
    public final ConstraintLayout headerLayout;
    public final LinearLayout infoLayout;
    public final SummaryInfoEditableCell editableCell;
    public final ImageView iconView;
    /**
     * Found by the fourteenth lookup and the same object as uncouple, while secondaryButton is
     * save.
     */
    public final ExtendedFloatingActionButton primaryButton;
    public final SummaryInfoCell nameCell;
    public final ExtendedFloatingActionButton secondaryButton;
    public final ImageView statusIcon;
    public final TextView titleText;
    public final TextView valueText;
    /**
     * The inflated view itself, cast to ConstraintLayout, rather than one of the looked-up
     * children.
     */
    public final ConstraintLayout root;

    // The same views under the names BeaconDetailsFragment reads: the read-only and the editable
    // name cell, the beacon image (id image), the coupling icon, the container of the cells, the
    // info title and section (id info), the loading layer, the content (id content) and the
    // cell of the additional info.
    public final SummaryInfoCell name;
    public final SummaryInfoEditableCell nameEditable;
    public final ImageView image;
    public final ImageView couplingIcon;
    public final LinearLayout cellContainer;
    public final TextView infoTitle;
    public final LinearLayout info;
    public final ConstraintLayout loadingLayer;
    public final ConstraintLayout content;
    public final SummaryInfoCell additionalInfo;
    // The two buttons under the names CouplingFragment reads: the secondary button (shown by
    // default, the details page's save) and the primary button (hidden by default) to uncouple.
    public final ExtendedFloatingActionButton save;
    public final ExtendedFloatingActionButton uncouple;

    /**
     * Stores its arguments without checking them, null included. inflate passes the inflated view
     * first as root and then the children in lookup order, so another caller must keep that order
     * to fill the right fields.
     */
    public BeaconDetailsBinding(final ConstraintLayout root, final SummaryInfoCell nameCell, final LinearLayout linearLayout, final ConstraintLayout constraintLayout, final ImageView iconView, final TextView titleText, final ImageView statusIcon, final LinearLayout infoLayout, final TextView valueText, final ConstraintLayout bodyLayout, final SummaryInfoCell cellA, final SummaryInfoCell cellB, final SummaryInfoCell cellC, final SummaryInfoEditableCell editableCell, final ExtendedFloatingActionButton primaryButton, final ExtendedFloatingActionButton secondaryButton, final SummaryInfoCell cellD) {
        this.root = root;
        this.nameCell = nameCell;
        this.detailsLayout = linearLayout;
        this.headerLayout = constraintLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.statusIcon = statusIcon;
        this.infoLayout = infoLayout;
        this.valueText = valueText;
        this.bodyLayout = bodyLayout;
        this.cellA = cellA;
        this.cellB = cellB;
        this.cellC = cellC;
        this.editableCell = editableCell;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cellD = cellD;
        // Each alias below receives the very object of its descriptive field, so a change made
        // through either name reaches the same view.
        this.name = nameCell;
        this.nameEditable = editableCell;
        // image is the view found under R.id.image, while couplingIcon holds the fourth lookup,
        // stored as iconView.
        this.image = statusIcon;
        this.couplingIcon = iconView;
        this.cellContainer = linearLayout;
        // infoTitle takes valueText, the eighth lookup, not titleText; titleText has no second
        // name.
        this.infoTitle = valueText;
        this.info = infoLayout;
        this.loadingLayer = bodyLayout;
        this.content = constraintLayout;
        // Only cellC gets a second name; cellA, cellB and cellD have none.
        this.additionalInfo = cellC;
        this.save = secondaryButton;
        this.uncouple = primaryButton;
    }

    /**
     * Returns a binding only when all sixteen child views are found; otherwise it throws and the
     * inflated view is not returned.
     */
    public static BeaconDetailsBinding inflate(final LayoutInflater inflater, final ViewGroup viewGroup) {
        // With attachToRoot false the view is not added to viewGroup, which may be null and only
        // shapes the layout params; adding the view to a parent is left to the caller.
        final View inflate = inflater.inflate(2131492930, viewGroup, false);
        // viewId is set before each lookup and left unchanged when one fails, so after a null
        // result it still holds that lookup's id for the message built at the end.
        int viewId = 2131296346;
        // Searches the children of the inflated view. A found view of another class makes the cast
        // throw ClassCastException rather than the NullPointerException below.
        final SummaryInfoCell summaryInfoCell = (SummaryInfoCell)ViewBindings.findChildViewById(inflate, viewId);
        // Each null test guards the next lookup, so the first missing view skips all later ones
        // and control falls through to the throw.
        if (summaryInfoCell != null) {
            viewId = 2131296405;
            final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, viewId);
            if (linearLayout != null) {
                viewId = R.id.content;
                final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflate, viewId);
                if (constraintLayout != null) {
                    viewId = 2131296442;
                    final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, viewId);
                    if (imageView != null) {
                        viewId = 2131296485;
                        final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, viewId);
                        if (textView != null) {
                            viewId = R.id.image;
                            final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate, viewId);
                            if (imageView2 != null) {
                                viewId = R.id.info;
                                final LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(inflate, viewId);
                                if (linearLayout2 != null) {
                                    viewId = 2131296596;
                                    final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, viewId);
                                    if (textView2 != null) {
                                        viewId = 2131296635;
                                        final ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(inflate, viewId);
                                        if (constraintLayout2 != null) {
                                            viewId = 2131296639;
                                            final SummaryInfoCell summaryInfoCell2 = (SummaryInfoCell)ViewBindings.findChildViewById(inflate, viewId);
                                            if (summaryInfoCell2 != null) {
                                                viewId = 2131296679;
                                                final SummaryInfoCell summaryInfoCell3 = (SummaryInfoCell)ViewBindings.findChildViewById(inflate, viewId);
                                                if (summaryInfoCell3 != null) {
                                                    viewId = 2131296711;
                                                    final SummaryInfoCell summaryInfoCell4 = (SummaryInfoCell)ViewBindings.findChildViewById(inflate, viewId);
                                                    if (summaryInfoCell4 != null) {
                                                        viewId = 2131296712;
                                                        final SummaryInfoEditableCell summaryInfoEditableCell = (SummaryInfoEditableCell)ViewBindings.findChildViewById(inflate, viewId);
                                                        if (summaryInfoEditableCell != null) {
                                                            viewId = 2131296813;
                                                            final ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton)ViewBindings.findChildViewById(inflate, viewId);
                                                            if (extendedFloatingActionButton != null) {
                                                                viewId = 2131297017;
                                                                final ExtendedFloatingActionButton extendedFloatingActionButton2 = (ExtendedFloatingActionButton)ViewBindings.findChildViewById(inflate, viewId);
                                                                if (extendedFloatingActionButton2 != null) {
                                                                    viewId = 2131297026;
                                                                    final SummaryInfoCell summaryInfoCell5 = (SummaryInfoCell)ViewBindings.findChildViewById(inflate, viewId);
                                                                    if (summaryInfoCell5 != null) {
                                                                        // Reached only when all sixteen lookups returned a
                                                                        // view. The arguments follow the constructor's
                                                                        // parameter order, and the cast requires the
                                                                        // layout's root to be a ConstraintLayout.
                                                                        return new BeaconDetailsBinding((ConstraintLayout)inflate, summaryInfoCell, linearLayout, constraintLayout, imageView, textView, imageView2, linearLayout2, textView2, constraintLayout2, summaryInfoCell2, summaryInfoCell3, summaryInfoCell4, summaryInfoEditableCell, extendedFloatingActionButton, extendedFloatingActionButton2, summaryInfoCell5);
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
                    }
                }
            }
        }
        // For example, if the R.id.image lookup returned null, viewId still holds that id here and
        // its resource name is reported. getResourceName throws Resources.NotFoundException for an
        // id the resources do not know.
        final String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
