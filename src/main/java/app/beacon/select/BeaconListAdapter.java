/*
 * Shows a mixed list of header rows and beacon entity rows and reports which beacon the user
 * picks. d maps each item to view type 0 for a header or 1 for an entity. h inflates the holder
 * for that type, and f fills it. A tap on an entity row goes through an ActionClickListener of
 * kind 0 to the holder's callback, which h built to pass the entity's beacon on to onBeaconClick.
 */
package app.beacon.select;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.o_2;
import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.x7_2;

import app.beacon3.Beacon2;
import app.ui3.ViewUtilsKt;
import core.Unit;
import functions.Function1;
import runtime.Intrinsics;
import runtime.Lambda;
import ui.binding.ListItemBinding;
import ui.binding.TitleRowBinding;

public final class BeaconListAdapter extends ListAdapter<SelectBeaconViewModel.ListItem, RecyclerView.ViewHolder> {
  /**
   * Receives the beacon of a tapped entity; the constructor takes a BeaconSelectedHandler for it.
   */
  public final Function1<Beacon2, Unit> onBeaconClick;

  public BeaconListAdapter(o_2 lifecycleOwner, BeaconSelectedHandler onBeaconClick) {
    // The BeaconDiffCallback given to the superclass decides how a submitted list is matched
    // against the current one.
    super(new BeaconDiffCallback());
    this.onBeaconClick = onBeaconClick;
  }

  @Override
  public final int d(int position) {
    SelectBeaconViewModel.ListItem listItem = n(position);
    int viewType;
    // These numbers must match the ones h tests: 0 builds a HeaderViewHolder and 1 builds a
    // BeaconViewHolder.
    if (listItem instanceof SelectBeaconViewModel.ListItem.Entity) {
      viewType = 1;
    } else if (listItem instanceof SelectBeaconViewModel.ListItem.Header) {
      viewType = 0;
    } else {
      // An item that is neither an entity nor a header ends in an exception instead of getting a
      // view type.
      throw new x7_2();
    }

    return viewType;
  }

  @Override
  public final void f(RecyclerView.ViewHolder holder, int position) {
    SelectBeaconViewModel.ListItem listItem = n(position);
    // Both the holder type and the item type are checked, so a holder that does not fit its item
    // is left unbound instead of failing a cast.
    if (holder instanceof BeaconViewHolder) {
      if (listItem instanceof SelectBeaconViewModel.ListItem.Entity) {
        BeaconViewHolder thisRef = (BeaconViewHolder) holder;
        SelectBeaconViewModel.ListItem.Entity item = (SelectBeaconViewModel.ListItem.Entity) listItem;
        Intrinsics.checkNotNullParameter(item, "item");
        ListItemBinding binding = thisRef.binding;
        binding.title.setText(item.name);
        TextView subTitle = binding.primaryText;
        Intrinsics.checkNotNullExpressionValue(subTitle, "subtitle");
        ViewUtilsKt.setTextOrHide(subTitle, item.subLineOne);
        TextView subTitle2 = binding.secondaryText;
        Intrinsics.checkNotNullExpressionValue(subTitle2, "subtitle2");
        ViewUtilsKt.setTextOrHide(subTitle2, item.subLineTwo);
        binding.image.setImageResource(item.iconResId);
        // A new listener is set on every bind, so a recycled row always reports the item it shows
        // now.
        ActionClickListener listener = new ActionClickListener(0, thisRef, item);
        binding.root.setOnClickListener(listener);
      }
    } else if (holder instanceof HeaderViewHolder) {
      if (listItem instanceof SelectBeaconViewModel.ListItem.Header) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        Intrinsics.checkNotNullParameter((SelectBeaconViewModel.ListItem.Header) listItem, "item");
        headerHolder.binding.titleText.setText(null);
      }
    }
  }

  @Override
  public final RecyclerView.ViewHolder h(final ViewGroup parent, final int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    RecyclerView.ViewHolder holder;
    // viewType comes from d, so items d accepts only give 0 or 1; any other value throws
    // IllegalArgumentException.
    if (viewType == 0) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      TitleRowBinding binding = TitleRowBinding.inflate(layoutInflater, parent);
      holder = new HeaderViewHolder(binding);
    } else if (viewType == 1) {

      /** Forwards the clicked entity's beacon to {@link #onBeaconClick}. */
      final class EntityClickCallback extends Lambda implements Function1 {
        EntityClickCallback() {
          super(1);
        }

        @Override
        public final Object invoke(Object value) {
          SelectBeaconViewModel.ListItem.Entity entity = (SelectBeaconViewModel.ListItem.Entity) value;
          Intrinsics.checkNotNullParameter(entity, "it");
          // Only the beacon leaves the adapter; the entity's display fields go no further.
          BeaconListAdapter.this.onBeaconClick.invoke(entity.beacon);
          return Unit.INSTANCE;
        }
      }
      LayoutInflater layoutInflater2 = LayoutInflater.from(parent.getContext());
      ListItemBinding binding2 = ListItemBinding.inflate(layoutInflater2, parent);
      // Each entity holder gets its own callback, which reaches onBeaconClick through the
      // enclosing adapter.
      holder = new BeaconViewHolder(binding2, new EntityClickCallback());
    } else {
      throw new IllegalArgumentException(t0_2.g("unknown type ", viewType));
    }

    return holder;
  }
}
