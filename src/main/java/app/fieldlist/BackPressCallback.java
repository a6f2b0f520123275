/*
 * A Kotlin function object that is run with an OnBackPressedCallback as its receiver. Its only
 * state is the fragment captured at construction, and the parent manager is looked up again on
 * each call.
 */
package app.fieldlist;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Back-press callback that hands the press to the parent fragment manager, which pops its back
 * stack.
 */
public final class BackPressCallback extends Lambda<Unit> implements Function1<OnBackPressedCallback, Unit> {

    public final FieldSearchFragment fragment;

    public BackPressCallback(FieldSearchFragment fieldSearchFragment) {
        // The arity of 1 matches the single receiver argument that invoke takes.
        super(1);
        this.fragment = fieldSearchFragment;
    }

    @Override
    public final Unit invoke(OnBackPressedCallback obj) {
        OnBackPressedCallback callback = obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        // popBackStack only enqueues the pop, so the fragment is still in place when this call
        // returns.
        this.fragment.getParentFragmentManager().popBackStack();
        return Unit.INSTANCE;
    }
}
