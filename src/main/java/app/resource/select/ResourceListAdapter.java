package app.resource.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;

import ui.binding.ListItemBinding;
import de.mimetro.active.R;
import app.labels.StringResourceMapKt;
import app.beacon.select.ActionClickListener;
import app.beacon3.Fertilizer;
import app.beacon3.HarvestStorageInfo;
import model.LabeledProduct;
import app.ui3.ViewUtilsKt;

/**
 * List adapter for resource rows; identity and change detection come from
 * ResourceItemDiffCallback.
 */
public final class ResourceListAdapter extends ListAdapter {

    /**
     * Starts with a listener that ignores clicks, so rows can be bound and tapped before a real
     * listener is assigned.
     */
    public kotlin.jvm.functions.Function1<? super ListItem, kotlin.Unit> itemClickListener = NoOpItemClick.INSTANCE;

    public ResourceListAdapter() {
        super(new ResourceItemDiffCallback());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResourceItemViewHolder holder = (ResourceItemViewHolder) viewHolder;

        ListItem item = (ListItem) getItem(position);
        kotlin.jvm.internal.Intrinsics.checkNotNull(item);

        int icon = 0;

        // Icon follows the type's ordinal: 0 seed, 1 pesticide, 2 fertilizer. A new or reordered
        // constant needs a matching case here, or binding throws.
        switch (item.type.ordinal()) {
            case 0:
                icon = R.drawable.ic_seed;
                break;
            case 1:
                icon = R.drawable.ic_pesticide;
                break;
            case 2:
                icon = R.drawable.ic_fertilizer;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        ListItemBinding itemBinding = holder.binding;

        ImageView image = itemBinding.image;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(image, "image");
        ViewUtilsKt.setIconFromResource(image, null, icon, R.color.icon_tint, null, 20);

        itemBinding.title.setText(item.name);

        ViewUtilsKt.hideSubtitles(itemBinding);

        // Alpha, enabled state and click listener are set on every bind because a recycled row may
        // still carry another item's state.
        itemBinding.container.setAlpha(1f);
        View container = itemBinding.container;
        container.setEnabled(true);
        container.setOnClickListener(new ActionClickListener(4, holder, item));

        Context context = itemBinding.root.getContext();

        TextView subtitle = itemBinding.primaryText;
        Object obj = item.value;
        // Only the three known value classes touch the subtitle; any other value leaves it as
        // hideSubtitles left it.
        if (obj instanceof Fertilizer) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");

            Fertilizer fertilizer = (Fertilizer) obj;
            String str;

            // Fertilizer ordinals 0 to 2 map to a label and ordinal 3 passes an empty string; any
            // other ordinal throws.
            switch (fertilizer.type.ordinal()) {
                case 0:
                    str = context.getString(R.string.fert_type_mineral);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    break;
                case 1:
                    str = context.getString(R.string.fert_type_organic);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    break;
                case 2:
                    str = context.getString(R.string.waste);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    break;
                case 3:
                    str = "";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            ViewUtilsKt.setTextOrHide(subtitle, str);
        } else if (obj instanceof HarvestStorageInfo) {
            HarvestStorageInfo storageInfo = (HarvestStorageInfo) obj;
            subtitle.setText(storageInfo.storage.getLabel());
            subtitle.setVisibility(View.VISIBLE);
        } else if (obj instanceof LabeledProduct) {
            LabeledProduct seed = (LabeledProduct) obj;

            String str2 = context.getString(StringResourceMapKt.toStringRes(seed.label));

            subtitle.setText(str2);
            subtitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");

        ListItemBinding inflate = ListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);

        // Each holder gets its own forwarder bound to this adapter.
        return new ResourceItemViewHolder(
                inflate,
                new ItemClickForwarder(this)
        );
    }
}
