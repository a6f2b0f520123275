/*
 * Describes a minimal open-source library row for a RecyclerView. It supplies the row's layout
 * resource and type id, wraps each inflated view in LibraryViewHolder, and routes binding through
 * bindPayloads. The holder treats its whole root view as the title TextView. When the holder is
 * created, it resolves styled attributes from the view's context and applies the open-source title
 * colour from them.
 */
package app.ui5;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.aboutlibraries.R;

import java.util.List;

import app.list.item.StyleUtils;
import ke.Function1;
import le.Intrinsics;
import le.Lambda;
import app.license.LibraryInfo;
import xd.Unit;
import app.adapter2.LayoutInflatingAdapter;

public final class LibraryItem extends LayoutInflatingAdapter {

    public LibraryItem() {
        throw null;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        bindPayloads((LibraryItem.LibraryViewHolder) holder, payloads);
        throw null;
    }

    public static final class LibraryViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        /**
         * The title colour is applied once, here at creation, not on each bind.
         */
        public LibraryViewHolder(View view) {
            super(view);
            // Casts the root view, so the layout's root must be a TextView or this throws
            // ClassCastException.
            this.titleView = (TextView) view;
            Context context = view.getContext();
            Intrinsics.e(context, "ctx");
            // Callback that receives the resolved TypedArray, reads the open-source title
            // colour-state list and sets it on titleView.
            final class TitleColorApplier extends Lambda implements Function1 {
                TitleColorApplier() {
                    super(1);
                }

                @Override
                public final Object invoke(Object v) {
                    TypedArray typedArray = (TypedArray) v;
                    Intrinsics.f(typedArray, "it");
                    LibraryItem.LibraryViewHolder.this.titleView.setTextColor(typedArray.getColorStateList(R.styleable.AboutLibraries_aboutLibrariesOpenSourceTitle));
                    return Unit.INSTANCE;
                }
            }
            Function1 applyTitleColor = new TitleColorApplier();
            // The colour is only applied inside the callback, so it takes effect only if
            // StyleUtils invokes it with the attributes.
            StyleUtils.resolveStyledAttributes(context, applyTitleColor);
        }
    }

    @Override
    public final int getTypeId() {
        // Identifies this row type to the adapter.
        int i = R.id.library_simple_item_id;
        return i;
    }

    @Override
    public final int getLayoutResId() {
        // Layout inflated for each row; its root becomes LibraryViewHolder's title view.
        int i = R.layout.listitem_minimal_opensource;
        return i;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        // Wrapping the view here applies the title colour immediately.
        return new LibraryViewHolder(view);
    }

    public final void bindPayloads(LibraryItem.LibraryViewHolder holder, List<? extends Object> payloads) {
        Intrinsics.f(payloads, "payloads");
        // Runs the base binding first, with the same payloads.
        super.bindViewHolder(holder, payloads);
        holder.itemView.getContext();
        ((LibraryInfo) null).getLibraryName();
        throw null;
    }
}
