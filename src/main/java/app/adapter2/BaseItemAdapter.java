/*
 * Base for RecyclerView list items identified by a long id. Equality and hash code use only the
 * exact runtime class and itemId, so two items of the same class with the same id are equal. g
 * sets the id and d returns it. h clears the item view's selected state when binding, and the
 * remaining hooks do nothing.
 */
package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import le.Intrinsics;

import x7.i_2;

public abstract class BaseItemAdapter<VH extends RecyclerView.ViewHolder> implements i_2<VH> {
    /**
     * Stays -1 until g assigns an id, so all items of one class that have no id yet compare equal.
     */
    public long itemId = -1;
    public final boolean enabled = true;

    @Override
    public void h(VH holder, List<? extends Object> payloads) {
        Intrinsics.f(payloads, "payloads");
        View itemView = holder.itemView;
        Intrinsics.e(itemView, "holder.itemView");
        // Reset on each bind so that a reused view does not keep the selected state from the item
        // it showed before.
        itemView.setSelected(false);
    }

    @Override
    public final boolean equals(Object other) {
        BaseItemAdapter<VH> baseItemAdapter;
        if (this == other) {
            return true;
        }
        // The classes must match exactly: a subclass instance never equals a parent-class
        // instance, even with the same id.
        if (other == null || !Intrinsics.a(getClass(), other.getClass())) {
            return false;
        }
        if (other instanceof BaseItemAdapter) {
            baseItemAdapter = (BaseItemAdapter<VH>) other;
        } else {
            baseItemAdapter = (BaseItemAdapter) null;
        }
        return baseItemAdapter != null && this.itemId == baseItemAdapter.itemId;
    }

    @Override
    public final long d() {
        return this.itemId;
    }

    @Override
    public final int hashCode() {
        // Hashes only itemId, which keeps it consistent with equals.
        return Long.valueOf(this.itemId).hashCode();
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void b(VH holder) {
    }

    @Override
    public final void j(VH holder) {
    }

    @Override
    public final void c(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void e(VH holder) {
        Intrinsics.f(holder, "holder");
    }

    @Override
    public final void g(long j) {
        this.itemId = j;
    }
}
