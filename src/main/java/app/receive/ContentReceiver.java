/*
 * Pastes received content into a TextView's editable text. Payloads whose source is 2 are handed
 * back unchanged for other handling. Otherwise each clip item is converted to text. The first
 * non-null item replaces the selection, and null is returned to mark the whole payload as
 * consumed.
 */
package app.receive;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.OnReceiveContentListener;

public final class ContentReceiver implements OnReceiveContentListener {
    @Override
    public final androidx.core.view.ContentInfoCompat onReceiveContent(View view, androidx.core.view.ContentInfoCompat payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        int index = 0;
        if (payload.getSource() == 2) {
            // Returning the payload unchanged leaves it to other handling.
            return payload;
        }
        // Assumes the view is a TextView whose text is Editable; otherwise the casts throw.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean inserted = false;
        while (true) {
            ClipData clipData = payload.getClip();
            if (index >= clipData.getItemCount()) {
                // Null is returned once every item has been visited, even if none yielded text.
                return null;
            }
            ClipData.Item itemAt = clipData.getItemAt(index);
            CharSequence coerceToText;
            // Flag bit 1 asks for plain text: styled results are flattened with toString, dropping
            // spans.
            if ((payload.getFlags() & 1) != 0) {
                coerceToText = itemAt.coerceToText(context);
                if (coerceToText instanceof Spanned) {
                    coerceToText = coerceToText.toString();
                }
            } else {
                coerceToText = itemAt.coerceToStyledText(context);
            }
            // A null conversion is skipped and leaves inserted false, so the next usable item
            // still replaces the selection.
            if (coerceToText != null) {
                // The first item replaces the selection, later items are appended on new lines.
                if (inserted) {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), coerceToText);
                } else {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Start 7 and end 3 give the range 3 to 7; a missing selection (-1) clamps to
                    // 0, inserting at the beginning.
                    int max = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // The selection is collapsed to the range end before replacing, so later
                    // items, inserted at the selection end, follow this text.
                    Selection.setSelection(editable, max2);
                    editable.replace(max, max2, coerceToText);
                    inserted = true;
                }
            }
            index++;
        }
    }
}
