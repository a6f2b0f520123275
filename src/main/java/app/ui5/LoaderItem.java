/*
 * Describes the loading-indicator row of the library list. It names the loader layout and type id,
 * and wraps the inflated view in a holder that has no fields, so nothing is bound after creation.
 */
package app.ui5;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.aboutlibraries.R;

import app.adapter2.LayoutInflatingAdapter;

public final class LoaderItem extends LayoutInflatingAdapter {

    public static final class LoaderViewHolder extends RecyclerView.ViewHolder {
        public LoaderViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getTypeId() {
        int i = R.id.loader_item_id;
        return i;
    }

    @Override
    public final int getLayoutResId() {
        int i = R.layout.listloader_opensource;
        return i;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        return new LoaderViewHolder(view);
    }
}
