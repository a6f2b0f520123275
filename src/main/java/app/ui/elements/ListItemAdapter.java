/*
 * Adds nothing to BaseListAdapter and passes the view, the entry list and the Context straight to
 * the parent constructor.
 */
package app.ui.elements;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import lists.BaseListAdapter;
import lists.ListEntry;

public final class ListItemAdapter extends BaseListAdapter {
    public ListItemAdapter(View view, ArrayList<ListEntry> list, Context context) {
        super(view, list, context);
    }
}
