/*
 * Keys are ints, so lookups avoid boxing; the final public field lets callers fill and read the
 * same array.
 */
package ui.identifiable;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import fastadapter.ViewHolderFactory;

/**
 * Holds view holder factories in a SparseArray.
 */
public final class ItemVHFactoryCache<ItemVHFactory extends ViewHolderFactory<? extends RecyclerView.ViewHolder>> {
  public final SparseArray<ItemVHFactory> factories = new SparseArray<>();
}
