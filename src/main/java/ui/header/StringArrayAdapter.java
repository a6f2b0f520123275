/*
 * ArrayAdapter for spinner string labels. The closed spinner shows a row inflated from
 * layoutResId, with the label written into its R.id.text view. The drop-down uses the platform
 * simple_spinner_dropdown_item layout. The first constructor passes the same list to ArrayAdapter
 * and keeps it in items, so changes made through the adapter show up in items.
 */
package ui.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import de.mimetro.active.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StringArrayAdapter extends ArrayAdapter<String> {

    public final int layoutResId;
    public final List<String> items;

    public StringArrayAdapter(Context context, int layoutResId, ArrayList<String> items) {
        super(context, layoutResId, items);

        this.layoutResId = layoutResId;
        this.items = items;
    }

    /** Takes any list of labels; it is copied into an ArrayList. */
    public StringArrayAdapter(Context context, int layoutResId, List<String> items) {
        this(context, layoutResId, new ArrayList<>(items));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // A new row is inflated on every call because convertView is not reused for drop-down
        // rows.
        View view = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        // The platform drop-down layout's text1 view is a CheckedTextView.
        CheckedTextView textView = view.findViewById(android.R.id.text1);
        // A position outside the list throws IndexOutOfBoundsException.
        textView.setText(items.get(position));

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // A recycled row is reused as is; only a missing one is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        }
        if (convertView != null) {
            TextView textView = convertView.findViewById(R.id.text);
            // A layout without an R.id.text view is returned unchanged, with no label set.
            if (textView != null) {
                textView.setText(items.get(position));
            }
        }
        Intrinsics.checkNotNull(convertView);

        return convertView;
    }
}
