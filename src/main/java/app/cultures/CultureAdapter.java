// Rows of the culture selection: one checkable row per culture; a tap reports the culture to onItemClick.
package app.cultures;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.beacon3.FieldCulture;
import app.ui5.DispatchClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows each culture's name, checked when it is selected, with its color as the text color when
 * the color parses.
 */
public final class CultureAdapter extends RecyclerView.Adapter<CultureAdapter.CultureViewHolder> {
    public List<FieldCulture> items = Collections.emptyList();
    /** Starts as a listener that ignores the culture. */
    public Function1<? super FieldCulture, Unit> onItemClick = culture -> Unit.INSTANCE;

    public static final class CultureViewHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView text;
        private final ColorStateList defaultTextColors;

        public CultureViewHolder(CheckedTextView text) {
            super(text);
            this.text = text;
            this.defaultTextColors = text.getTextColors();
        }
    }

    /** Replaces the rows with these cultures. */
    public final void submitList(List<FieldCulture> cultures) {
        this.items = cultures;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final CultureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        return new CultureViewHolder((CheckedTextView) view);
    }

    @Override
    public final void onBindViewHolder(CultureViewHolder holder, int position) {
        FieldCulture culture = items.get(position);
        holder.text.setText(culture.name);
        holder.text.setChecked(Boolean.TRUE.equals(culture.selected));
        holder.text.setTextColor(holder.defaultTextColors);
        if (culture.hexColor != null) {
            try {
                holder.text.setTextColor(Color.parseColor(culture.hexColor));
            } catch (IllegalArgumentException e) {
                // An unreadable color keeps the row's default text color.
            }
        }
        holder.itemView.setOnClickListener(new DispatchClickListener(8, this, culture));
    }
}
