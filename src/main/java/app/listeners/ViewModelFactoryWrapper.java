/*
 * Wraps another factory so every AnalyticsViewModel it creates is passed to initializer before
 * being returned; other view models pass through unchanged.
 */
package app.listeners;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

/**
 * Creates view models through {@code delegate} and hands each {@link AnalyticsViewModel} to {@code initializer}.
 */
public final class ViewModelFactoryWrapper implements ViewModelProvider.Factory {

    public final ViewModelProvider.Factory delegate;
    public final Function1 initializer;

    public ViewModelFactoryWrapper(ViewModelProvider.Factory delegate, Function1 initializer) {
        this.delegate = delegate;
        this.initializer = initializer;
    }

    @Override
    public final <V extends ViewModel> V create(Class<V> modelClass) {
        ViewModel viewModel = delegate.create(modelClass);
        if (viewModel instanceof AnalyticsViewModel) {
            initializer.invoke((AnalyticsViewModel) viewModel);
        }
        // The unchecked cast relies on the delegate returning an instance of modelClass.
        return (V) viewModel;
    }
}
