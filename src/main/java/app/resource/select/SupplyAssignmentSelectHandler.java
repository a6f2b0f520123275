package app.resource.select;

import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import kotlin.NoWhenBranchMatchedException;

import de.mimetro.active.gui.resource_selection.ResourceSelectionActivity;
import de.mimetro.activecore.domain.model.SupplyAssignment;
import de.mimetro.activecore.domain.model.SupplyAssignmentType;

import app.ui.amount.ResourceAmountSelectionFragment;
import app.beacon3.Fertilizer;
import app.beacon3.HarvestStorageInfo;
import model.LabeledProduct;

/**
 * Handles a row pick by wrapping the item's value in a SupplyAssignment and opening AmountFragment
 * in the hosting activity.
 */
public final class SupplyAssignmentSelectHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {

    public final SelectResourceFragment fragment;

    public SupplyAssignmentSelectHandler(SelectResourceFragment fragment) {
        super(1);

        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(Object obj) {
        ListItem it = (ListItem) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

        Parcelable value;
        Object itemValue = it.value;

        // Only Fertilizer, HarvestStorageInfo and LabeledProduct values go on; any other value
        // makes the click a no-op.
        if (itemValue instanceof Fertilizer) {
            value = (Parcelable) itemValue;
        } else if (itemValue instanceof HarvestStorageInfo) {
            value = (Parcelable) itemValue;
        } else if (itemValue instanceof LabeledProduct) {
            value = (Parcelable) itemValue;
        } else {
            value = null;
        }

        if (value != null) {
            FragmentActivity root = fragment.getActivity();
            ResourceSelectionActivity resourceSelectionActivity = null;

            // If the fragment is detached, getActivity returns null. If the host is any other
            // activity, the pick is dropped without feedback.
            if (root instanceof ResourceSelectionActivity) {
                resourceSelectionActivity = (ResourceSelectionActivity) root;
            }

            if (resourceSelectionActivity != null) {
                ResourceSelectionActivity activity = resourceSelectionActivity;

                ResourceAmountSelectionFragment.Companion factory = ResourceAmountSelectionFragment.Companion;

                SelectResourceFragment.Companion companion = SelectResourceFragment.Companion;

                SupplyAssignmentType type;

                // Ordinals 0 to 2 of the fragment's type select seed, plant protectant and
                // fertilizer; any other ordinal throws before anything is shown.
                switch (fragment.getType().ordinal()) {
                    case 0:
                        type = SupplyAssignmentType.SEED;
                        break;
                    case 1:
                        type = SupplyAssignmentType.PLANTPROTECTANT;
                        break;
                    case 2:
                        type = SupplyAssignmentType.FERTILIZER;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                // The assignment carries the picked value and the type chosen above, then goes to
                // AmountFragment as its argument.
                SupplyAssignment<Parcelable> supply = new SupplyAssignment<>(null, null, 0.0d, value, type);

                factory.getClass();

                ResourceAmountSelectionFragment amountFragment = ResourceAmountSelectionFragment.Companion.newInstance(supply);

                ResourceSelectionActivity.Companion activityCompanion = ResourceSelectionActivity.Companion;

                activity.showFragment(amountFragment, false);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
