/*
 * Holds a form's switch, extended floating action button and plain button as passed. The
 * ScrollView argument is not stored, and no lookup or inflation happens here.
 */
package ui.binding;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class SwitchFormBinding {
    public final Button button;
    public final ExtendedFloatingActionButton fab;
    public final Switch toggle;

    public SwitchFormBinding(final ScrollView scrollView, final Switch toggle, final ExtendedFloatingActionButton fab, final Button button) {
        this.toggle = toggle;
        this.fab = fab;
        this.button = button;
    }
}
