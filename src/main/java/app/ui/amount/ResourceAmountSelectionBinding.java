// Binding of the amount screen, layout fragment_resource_amount_selection.
package app.ui.amount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.mimetro.active.R;
import de.mimetro.active.gui.main.beacons.beacon_details.SummaryInfoCell;
import de.mimetro.active.gui.main.beacons.beacon_details.SummaryInfoEditableCell;

/**
 * The screen has one button: the fragment starts the confirmation from it as confirmButton, and the
 * amount watchers enable and press it as saveButton.
 */
public final class ResourceAmountSelectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbarLayout;
    public final SummaryInfoCell summaryCell;
    public final SummaryInfoEditableCell amountCell;
    public final SummaryInfoCell resourceCell;
    /**
     * confirmButton and saveButton always refer to the same Button. Enabling, disabling or
     * clicking it through either name affects both.
     */
    public final Button confirmButton;
    public final Button saveButton;

    /**
     * There are only five child views. saveButton is not a separate argument but is copied from
     * confirmButton.
     */
    public ResourceAmountSelectionBinding(LinearLayout root, ToolbarBinding toolbarLayout, SummaryInfoCell summaryCell, SummaryInfoEditableCell amountCell, SummaryInfoCell resourceCell, Button confirmButton) {
        this.root = root;
        this.toolbarLayout = toolbarLayout;
        this.summaryCell = summaryCell;
        this.amountCell = amountCell;
        this.resourceCell = resourceCell;
        this.confirmButton = confirmButton;
        // Aliasing the one button lets the confirm launcher and the amount watchers each use their
        // own name without needing a second view in the layout.
        this.saveButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ResourceAmountSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching it, so parent only supplies layout params and may
        // be null. When attachToParent is true, though, parent must be non-null because it is
        // added to below.
        View view = inflater.inflate(R.layout.fragment_resource_amount_selection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks the children up in layout order; the first missing one is named in the exception. */
    public static ResourceAmountSelectionBinding bind(View view) {
        // id always holds the id of the lookup currently in progress, so the exception names the
        // first view found missing. For example, if amount_cell is absent, id is still
        // R.id.amount_cell when the method throws.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            id = R.id.summary_cell;
            SummaryInfoCell summaryCell = ViewBindings.findChildViewById(view, id);
            if (summaryCell != null) {
                id = R.id.amount_cell;
                SummaryInfoEditableCell amountCell = ViewBindings.findChildViewById(view, id);
                if (amountCell != null) {
                    id = R.id.resource_cell;
                    SummaryInfoCell resourceCell = ViewBindings.findChildViewById(view, id);
                    if (resourceCell != null) {
                        id = R.id.confirm_button;
                        Button confirmButton = ViewBindings.findChildViewById(view, id);
                        if (confirmButton != null) {
                            // The root view is cast to LinearLayout, so a layout with a different
                            // root type throws ClassCastException. The toolbar is wrapped in its
                            // own ToolbarBinding.
                            return new ResourceAmountSelectionBinding((LinearLayout) view, new ToolbarBinding(toolbar), summaryCell, amountCell, resourceCell, confirmButton);
                        }
                    }
                }
            }
        }
        // This is reached only after some lookup returned null. getResourceName turns the
        // remembered id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
