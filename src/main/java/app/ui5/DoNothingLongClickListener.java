package app.ui5;

import android.view.View;

/**
 * Long-click listener that always returns false, leaving the event unconsumed so normal handling
 * continues.
 */
public final class DoNothingLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
