package app.beacon.ui;

import android.widget.TextView;

import ui.binding.ResourceListBinding;

import java.util.Arrays;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$7", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class ErrorTextCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean copy;
    public final ResourceListFragment fragment;

    public ErrorTextCollector(ResourceListFragment fragment, kotlin.coroutines.Continuation<? super ErrorTextCollector> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        ErrorTextCollector copy = new ErrorTextCollector(this.fragment, (kotlin.coroutines.Continuation) completion);
        copy.copy = ((Boolean) value).booleanValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        kotlin.coroutines.Continuation<?> continuation = (kotlin.coroutines.Continuation) obj;
        return ((ErrorTextCollector) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        boolean booleanValue = this.copy;
        ResourceListFragment fragment = this.fragment;
        ResourceListBinding binding = fragment.binding;
        if (binding != null) {
            TextView errorTitle = (TextView) binding.errorPanel.errorTitle;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorTitle, "errorTitle");
            // Inverted: the title is shown only when the value is false.
            errorTitle.setVisibility(booleanValue ^ true ? 0 : 8);
            ResourceListBinding binding2 = fragment.binding;
            if (binding2 != null) {
                TextView textView = (TextView) binding2.errorPanel.errorText;
                String emptyStateText;
                // The true branch builds two lines: a fixed first line, a newline, then a
                // formatted line naming the resource type.
                if (booleanValue) {
                    StringBuilder builder = new StringBuilder().append((Object) fragment.getText(2131886406)).append('\n');
                    String format = fragment.getString(2131887395);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                    Object[] args = new Object[1];
                    // The label inserted into the message depends on the view model's current type
                    int ordinal = fragment.getViewModel().getResourceType().ordinal();
                    // Ordinals 0, 1 and 2 each pick their own label. Any other ordinal falls back
                    // to one shared label, so ordinals 3 and 5 show the same text. Reordering or
                    // adding enum constants changes which label appears.
                    args[0] = fragment.getString(ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? 2131886111 : 2131887185 : 2131887190
                            : 2131887189);
                    // The format gets exactly one argument; a format string expecting more throws
                    // MissingFormatArgumentException here.
                    String formatted = String.format(format, Arrays.copyOf(args, 1));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
                    emptyStateText = builder.append(formatted).toString();
                } else {
                    // false shows a single fixed string with no type label.
                    emptyStateText = fragment.getString(2131887460);
                }
                textView.setText(emptyStateText);
                return kotlin.Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
