/*
 * Fills one list row from a supply assignment. Depending on whether the item is a fertilizer, a
 * harvest storage or a misc item, it sets the title, a category line and an icon, and keeps the
 * item's unit. When a unit is found, a secondary line shows the amount per hectare, and finally
 * the trailing icon is shown and wired to the secondary action.
 */
package app.resourceselection.overview;

import android.content.Context;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import app.beacon3.Fertilizer;
import app.beacon3.HarvestStorageInfo;
import app.beacon3.ItemUnit;
import app.beacon3.MiscItem;

import app.labels.StringResourceMapKt;

import app.listeners.SecondaryActionClickListener;

import app.ui3.ViewUtilsKt;

import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;

import de.mimetro.activecore.domain.model.SupplyAssignment;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.ListItemBinding;

import units.UnitLabels;

import kotlin.Unit;

public final class SupplyAssignmentBinder {
    public static final void bind(ListItemBinding listItemBinding, SupplyAssignment<?> supplyAssignment, Function0<Unit> secondaryAction) {
        ItemUnit itemUnit;
        String categoryLabel;
        Intrinsics.checkNotNullParameter(listItemBinding, "<this>");
        Intrinsics.checkNotNullParameter(supplyAssignment, "supplyAssignment");
        Context context = listItemBinding.root.getContext();
        Parcelable item = supplyAssignment.getItem();
        boolean isFertilizer = item instanceof Fertilizer;
        TextView secondaryText = listItemBinding.secondaryText;
        ImageView image = listItemBinding.image;
        TextView primaryText = listItemBinding.primaryText;
        TextView title = listItemBinding.title;
        // An item of any other type sets no title, category or image, so the reused row keeps
        // whatever it showed before, and it gets no unit line.
        if (isFertilizer) {
            Fertilizer fertilizer = (Fertilizer) item;
            itemUnit = fertilizer.unit;
            title.setText(fertilizer.name);
            // The category depends on the enum position. Ordinals 0, 1 and 2 each pick their own
            // string resource, 3 gives an empty label, and any later constant throws
            // NoWhenBranchMatchedException, so a new fertilizer type needs a branch here.
            int ordinal = fertilizer.type.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            categoryLabel = "";
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        categoryLabel = context.getString(2131886282);
                    }
                } else {
                    categoryLabel = context.getString(2131886266);
                }
            } else {
                categoryLabel = context.getString(2131886265);
            }
            primaryText.setText(categoryLabel);
            CharSequence text = primaryText.getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            // Reading the text back lets the empty label of ordinal 3 hide the category line
            // instead of leaving a blank gap.
            primaryText.setVisibility(!StringsKt.isBlank(text) ? 0 : 8);
            Intrinsics.checkNotNullExpressionValue(image, "image");
            ViewUtilsKt.setIconFromResource(image, null, 2131230872, Integer.valueOf(2131099728), null, 20);
        } else if (item instanceof HarvestStorageInfo) {
            HarvestStorageInfo harvestStorageInfo = (HarvestStorageInfo) item;
            itemUnit = harvestStorageInfo.unit;
            title.setText(harvestStorageInfo.name);
            primaryText.setText(harvestStorageInfo.storage.getLabel());
            Intrinsics.checkNotNullExpressionValue(image, "image");
            ViewUtilsKt.setIconFromResource(image, null, 2131230970, Integer.valueOf(2131099728), null, 20);
        } else if (item instanceof MiscItem) {
            MiscItem miscItem = (MiscItem) item;
            itemUnit = miscItem.unit;
            title.setText(miscItem.name);
            primaryText.setText(context.getString(StringResourceMapKt.toStringRes(miscItem.type)));
            Intrinsics.checkNotNullExpressionValue(image, "image");
            ViewUtilsKt.setIconFromResource(image, null, 2131230888, Integer.valueOf(2131099728), null, 20);
        } else {
            itemUnit = null;
        }
        Intrinsics.checkNotNullExpressionValue(secondaryText, "subtitle2");
        // The secondary line is GONE when no unit was found and VISIBLE otherwise.
        secondaryText.setVisibility(itemUnit != null ? 0 : 8);
        if (itemUnit != null) {
            String unitLabel = context.getString(UnitLabels.toStringRes(itemUnit));
            // The amount is rounded to two places, and the format uses the default locale, so the
            // decimal separator may be a comma. For example, an amount of 2.5 with a unit label
            // reading kg gives "2.50 kg/ha".
            String format = String.format("%.2f %s/ha", Arrays.copyOf(new Object[]{Double.valueOf(supplyAssignment.getAmount()), unitLabel}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            secondaryText.setText(format);
        }
        ImageView icon = listItemBinding.icon;
        icon.setImageResource(2131230916);
        // The icon shows only for a non-null action. ResourceAdapter passes one on every bind, so
        // in its rows the icon is always visible.
        icon.setVisibility(secondaryAction != null ? 0 : 8);
        icon.setOnClickListener(new SecondaryActionClickListener(14, secondaryAction));
    }
}
