/*
 * Fills the error panel from a boolean value. The value hides errorTitle when true and shows it
 * when false, and it chooses which text goes into errorText. For true, the text is a string
 * resource, a newline, and a formatted string resource whose single argument is a label chosen by
 * the resource type ordinal of the view model. For false, it is one fixed string resource. The
 * value flows z → e → o as in the sibling collectors.
 */
package app.beacon.ui;

import android.widget.TextView;

import ui.binding.ResourceListBinding;

import java.util.Arrays;

@de.e_2(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$7", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class ErrorTextCollector extends de.h_2 implements ke.p_2 {
    public boolean copy;
    public final ResourceListFragment fragment;

    public ErrorTextCollector(ResourceListFragment fragment, be.d_2<? super ErrorTextCollector> completion) {
        super(2, (be.d_2) completion);
        this.fragment = fragment;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object value, be.d_2<?> completion) {
        ErrorTextCollector copy = new ErrorTextCollector(this.fragment, (be.d_2) completion);
        copy.copy = ((Boolean) value).booleanValue();
        return (be.d_2<xd.o_2>) (be.d_2) copy;
    }

    @Override
    public final Object z(Object value, Object obj) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        be.d_2<?> continuation = (be.d_2) obj;
        return ((ErrorTextCollector) (Object) e(Boolean.valueOf(booleanValue), continuation)).o(xd.o_2.a);
    }

    @Override
    public final Object o(Object result) {
        ce.a_2 coroutineSingletons = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(result);
        boolean booleanValue = this.copy;
        ResourceListFragment fragment = this.fragment;
        ResourceListBinding binding = fragment.binding;
        if (binding != null) {
            TextView errorTitle = (TextView) binding.errorPanel.errorTitle;
            le.i_2.e(errorTitle, "errorTitle");
            // booleanValue ^ true is the negation, so the title is the inverse of the flag: true
            // gives 8 (View.GONE) and false gives 0 (View.VISIBLE).
            errorTitle.setVisibility(booleanValue ^ true ? 0 : 8);
            // The binding is read again from the fragment instead of reusing the earlier local; a
            // null here takes the same le.i_2.l and throw null path.
            ResourceListBinding binding2 = fragment.binding;
            if (binding2 != null) {
                TextView textView = (TextView) binding2.errorPanel.errorText;
                String emptyStateText;
                if (booleanValue) {
                    StringBuilder builder = new StringBuilder().append((Object) fragment.getText(2131886406)).append('\n');
                    String format = fragment.getString(2131887395);
                    le.i_2.e(format, "getString(...)");
                    Object[] args = new Object[1];
                    // The label inserted into the message depends on the view model's current type
                    int ordinal = fragment.getViewModel().getResourceType().ordinal();
                    // Ordinals 0, 1 and 2 each select their own resource id, and every other
                    // ordinal falls back to one shared id. For example, ordinal 1 picks
                    // 2131887190, while ordinal 3 or higher picks 2131886111.
                    args[0] = fragment.getString(ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? 2131886111 : 2131887185 : 2131887190
                            : 2131887189);
                    // Only one argument is supplied, so a format string with a second placeholder
                    // would throw MissingFormatArgumentException here.
                    String formatted = String.format(format, Arrays.copyOf(args, 1));
                    le.i_2.e(formatted, "format(format, *args)");
                    emptyStateText = builder.append(formatted).toString();
                } else {
                    // On the false branch the format call and the resource type lookup are skipped
                    // entirely.
                    emptyStateText = fragment.getString(2131887460);
                }
                textView.setText(emptyStateText);
                return xd.o_2.a;
            }
            le.i_2.l("binding");
            throw null;
        }
        le.i_2.l("binding");
        throw null;
    }
}
