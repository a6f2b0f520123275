/*
 * Creates the view holder for a subclass: it inflates the subclass's layout resource with the
 * parent's context and hands the view to createViewHolder.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import le.Intrinsics;

import x7.k_2;

public abstract class LayoutInflatingAdapter<VH extends RecyclerView.ViewHolder> extends BaseItemAdapter<VH> implements k_2<VH> {
    @Override
    public final VH i(ViewGroup viewGroup) {
        Intrinsics.f(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.e(context, "parent.context");
        // attachToRoot is false, so the parent's layout params are applied while RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), viewGroup, false);
        Intrinsics.e(view, "LayoutInflater.from(ctx)\u2026layoutRes, parent, false)");
        return createViewHolder(view);
    }

    public abstract VH createViewHolder(View view);

    public abstract int getLayoutResId();
}
