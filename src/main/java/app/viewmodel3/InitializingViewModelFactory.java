package app.viewmodel3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps another factory and hands every created {@link UseCaseViewModel} to an initializer.
 */
public final class InitializingViewModelFactory implements ViewModelProvider.Factory {

    public final ViewModelProvider.Factory delegate;

    public final Function1<? super UseCaseViewModel, Unit> initializer;

    /**
     * Creates a new instance of the given `Class`.
     *
     * @param modelClass a `Class` whose instance is requested
     * @param <T>        The type parameter for the ViewModel.
     * @return a newly created ViewModel
     */
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Every request goes to the delegate first; only a result that is a UseCaseViewModel
        // reaches the initializer, and any other ViewModel is returned as the delegate built it.
        ViewModel created = delegate.create(modelClass);
        UseCaseViewModel viewModel = created instanceof UseCaseViewModel ? (UseCaseViewModel) created : null;
        if (viewModel != null) {
            initializer.invoke(viewModel);
        }
        // Unchecked cast: the delegate must return an instance of modelClass, or the caller fails
        // where it uses the result.
        return (T) created;
    }

    public InitializingViewModelFactory(ViewModelProvider.Factory delegate,
            Function1<? super UseCaseViewModel, Unit> initializer) {
        this.delegate = delegate;
        this.initializer = initializer;
    }
}
