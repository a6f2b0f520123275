package app.fieldlist;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.l0_2;

import ke.l;

/**
 * Wraps another factory. Each FieldSearchViewModel it creates is passed to callback before being
 * returned. Other types pass through untouched.
 */
public final class AttachingViewModelFactory implements l0_2.b_2 {

    public final l0_2.b_2 delegate;
    public final l callback;

    public AttachingViewModelFactory(l0_2.b_2 delegate, l callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public final <V extends j0_2> V a(Class<V> cls) {
        le.i_2.f(cls, "modelClass");
        j0_2 created = this.delegate.a(cls);
        le.i_2.e(created, "create(...)");
        // Instances of other view model classes skip the callback.
        FieldSearchViewModel fieldSearchViewModel = created instanceof FieldSearchViewModel ? (FieldSearchViewModel) created : null;
        if (fieldSearchViewModel != null) {
            this.callback.m(fieldSearchViewModel);
        }
        return (V) created;
    }
}
