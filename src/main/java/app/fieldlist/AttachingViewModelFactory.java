/*
 * Wraps another view model factory and reports any FieldSearchViewModel it builds to a callback
 * before handing it back. Every other model class passes through with no callback.
 */
package app.fieldlist;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

public final class AttachingViewModelFactory implements ViewModelProvider.Factory {

    public final ViewModelProvider.Factory delegate;
    public final Function1 callback;

    public AttachingViewModelFactory(ViewModelProvider.Factory delegate, Function1 callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> cls) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Construction is left wholly to the delegate; this class only inspects what it returns.
        ViewModel created = this.delegate.create(cls);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(created, "create(...)");
        FieldSearchViewModel fieldSearchViewModel = created instanceof FieldSearchViewModel ? (FieldSearchViewModel) created : null;
        if (fieldSearchViewModel != null) {
            // The callback runs once per create call, before the provider stores or returns the
            // model.
            this.callback.invoke(fieldSearchViewModel);
        }
        return (V) created;
    }
}
