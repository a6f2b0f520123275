/*
 * Shows header and entity rows, diffing updates through EntityDiffCallback. getItemViewType maps
 * headers to 0 and entities to 1, and onCreateViewHolder inflates the matching binding. Entity
 * rows are reset on every bind, styled by the value's type, then overridden by the disabled state
 * or the beacon's coupling text. Each holder gets an EntityItemClickListener that reads
 * onEntityClickListener when invoked, so a listener set later also reaches holders created
 * earlier.
 */
package app.beacon.couple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;

import app.beacon3.Beacon2;
import app.beacon3.Fertilizer;
import app.beacon3.HarvestStorageInfo;
import app.beacon3.Machine;
import app.beacon3.Person;
import app.ui3.ColorUtilsKt;
import app.ui3.ViewUtilsKt;
import app.ui5.SwitchClickListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ui.binding.ListItemBinding;
import ui.binding.TitleRowBinding;

import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.Unit;

import types.EntityType;

public final class EntityAdapter extends ListAdapter<ListItem, RecyclerView.ViewHolder> {

	/**
	 * Starts as a no-op, so clicks before a listener is assigned do nothing.
	 */
	public Function1<? super ListItem.EntityItem, Unit> onEntityClickListener = /*mutable property*/NoopEntityClickListener.instance;

	public EntityAdapter() {
		super(new EntityDiffCallback());
	}

	/** The row at position; public, so the screen can tell headers from entities. */
	@Override
	public ListItem getItem(int position) {
		return super.getItem(position);
	}

	@Override
	public int getItemViewType(int position) {
		final ListItem thisPosition = getItem(position);

		// These numbers must match the cases in onCreateViewHolder; any other ListItem subtype
		// throws.
		if (thisPosition instanceof ListItem.HeaderItem) {
			return 0;
		} else if (thisPosition instanceof ListItem.EntityItem) {
			return 1;
		} else {
			throw new NoWhenBranchMatchedException();
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final ListItem item = getItem(position);

		if (holder instanceof EntityViewHolder vh
			&& item instanceof ListItem.EntityItem entityItem) {

			ListItemBinding binding = vh.binding;
			binding.title.setText(entityItem.title);
			View container = binding.container;
			// Alpha, enabled state, click listener and icon visibility are reset here because a
			// recycled holder may still carry the dimmed, unclickable state set by the disabled
			// branch below.
			container.setAlpha(1.0F);
			Context context = vh.context;
			ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(context, 2131099957));
			ImageView image = binding.image;
			image.setImageTintList(tint);
			container.setEnabled(true);
			container.setOnClickListener(new SwitchClickListener(1, vh, entityItem));
			View icon = binding.icon;
			icon.setVisibility(View.VISIBLE);
			TextView subtitle = binding.subtitle;
			subtitle.setCompoundDrawables(null, null, null, null);
			ViewUtilsKt.applyDefaultStyle(binding);
			View couplingIcon = binding.couplingIcon;
			Beacon2 beacon = entityItem.connectedBeacon;
			// Visible only for a beacon in AUTOMATIC mode; with no beacon the left side is null,
			// which never equals AUTOMATIC, so the icon is gone.
			couplingIcon.setVisibility((beacon != null ? beacon.couplingMode : null) == Beacon2.CouplingMode.AUTOMATIC ? View.VISIBLE : View.GONE);
			Object value = entityItem.value;
			int iconSize = vh.iconSize;
			boolean disabled = entityItem.disabled;
			if (value instanceof Fertilizer) {
				String text;
				// Ordinals 0 to 2 pick a string; ordinal 3 gives empty text, which the length
				// check below turns into a hidden subtitle.
				switch (((Fertilizer) value).type.ordinal()) {
					case 0:
						text = context.getString(2131886265);
						break;
					case 1:
						text = context.getString(2131886266);
						break;
					case 2:
						text = context.getString(2131886282);
						break;
					case 3:
						text = "";
						break;
					default:
						throw new NoWhenBranchMatchedException();
				}
				subtitle.setText(text);
				CharSequence shownText = subtitle.getText();
				subtitle.setVisibility(shownText.length() > 0 ? View.VISIBLE : View.GONE);
				ViewUtilsKt.loadImage(image, null, 2131230872, 2131099728, iconSize, 4);
			} else if (value instanceof HarvestStorageInfo) {
				ViewUtilsKt.showText(subtitle, ((HarvestStorageInfo) value).crop.name);
				ViewUtilsKt.loadImage(image, null, 2131230970, 2131099728, iconSize, 4);
			} else if (value instanceof Machine) {
				// icon and tint come from the connected beacon, else from the enabled state
				Pair<Integer, Integer> iconAndTint;
				// A connected beacon takes precedence over the disabled flag. valueOf maps the
				// beacon's entity type to EntityType by constant name and throws
				// IllegalArgumentException if no constant has that name.
				if (beacon != null) {
					iconAndTint = new Pair<>(EntityType.valueOf(beacon.entityType.name()).iconRes, ColorUtilsKt.toColorRes(beacon.getColor()));
				} else if (disabled) {
					iconAndTint = new Pair<>(2131230951, 2131099724);
				} else {
					iconAndTint = new Pair<>(2131230984, 2131099716);
				}
				int iconRes = iconAndTint.getFirst().intValue();
				int tintRes = iconAndTint.getSecond().intValue();
				ViewUtilsKt.loadImage(image, ((Machine) value).imageUrl, iconRes, tintRes, iconSize, 4);
			} else if (value instanceof Person) {
				ViewUtilsKt.loadImage(image, ((Person) value).imageUrl, 2131230886, 2131099725, iconSize, 4);
			}
			// Runs after the type-specific styling, so a disabled row always ends at half opacity,
			// unclickable, with its icon hidden and a fixed subtitle, even if a beacon is
			// connected.
			if (disabled) {
				container.setAlpha(0.5F);
				container.setEnabled(false);
				container.setOnClickListener(null);
				icon.setVisibility(View.GONE);
				String text = context.getString(2131886264);
				ViewUtilsKt.showText(subtitle, text);
			} else if (beacon != null) {
				// Zero-padded to at least four digits: major 42 becomes "0042"; values above 9999
				// keep all their digits.
				String major = String.format("%04d", beacon.major);
				String minor = String.format("%04d", beacon.minor);
				// Ordinal 0 puts major and minor into the text, ordinal 1 shows a fixed string;
				// any other ordinal throws.
				int ordinal = beacon.couplingMode.ordinal();
				String text;
				if (ordinal == 0) {
					text = context.getString(2131886257, major, minor);
				} else if (ordinal == 1) {
					text = context.getString(2131886263);
				} else {
					throw new NoWhenBranchMatchedException();
				}
				ViewUtilsKt.showText(subtitle, text);
			}

		} else if (holder instanceof RecyclerBindingViewHolder vh
			&& item instanceof ListItem.HeaderItem headerItem) {

			// Reached only when a RecyclerBindingViewHolder holds a HeaderItem; any other holder
			// and item pairing binds nothing.
			vh.binding.titleText.setText(
				vh.binding.rootView.getContext().getString(
					headerItem.titleRes
				)
			);

		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater1 = LayoutInflater.from(parent.getContext());

		// viewType comes from getItemViewType; any value besides 0 and 1 throws.
		switch (viewType) {
			case 1 -> {

				return new EntityViewHolder(ListItemBinding.inflate(inflater1, parent), new EntityItemClickListener());

			}
			case 0 -> {

				return new RecyclerBindingViewHolder(TitleRowBinding.inflate(inflater1, parent));

			}
			default -> throw new IllegalArgumentException("unknown type " + viewType);

		}
	}

	/**
	 * Given to every EntityViewHolder; it reads the adapter's onEntityClickListener at each call
	 * instead of capturing it.
	 */
	private class EntityItemClickListener extends Lambda<Unit> implements Function1<ListItem.EntityItem, Unit> {

		EntityItemClickListener() {
			super(1);
		}

		@Override
		public Unit invoke(ListItem.EntityItem entityItem) {
			onEntityClickListener.invoke(entityItem);
			return Unit.INSTANCE;
		}
	}

}
