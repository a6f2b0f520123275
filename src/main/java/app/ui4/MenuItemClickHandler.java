// Toolbar menu listener of the screens that pass their kind; kind 6 is the map filter's reset action.
package app.ui4;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.map.filter.MapFilterFragment;

/**
 * Kind 6 needs a MapFilterFragment target: its reset action resets the filter and closes the
 * screen. Other items and kinds are left unhandled.
 */
public final class MenuItemClickHandler implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public MenuItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 6:
                if (item.getItemId() == de.mimetro.active.R.id.action_reset_filter) {
                    ((MapFilterFragment) this.target).clearFilter();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
