// Binding of layout/fragment_item_list (ItemListFragment): a FrameLayout holding one RecyclerView.
package databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemListFragment looks the list up itself and builds this binding from the root and the list.
 */
public final class ListBinding {
    public final FrameLayout root;
    public final RecyclerView list;

    public ListBinding(final FrameLayout root, final RecyclerView list) {
        this.root = root;
        this.list = list;
    }
}
