/*
 * Builds a ResourceAmountViewModel from the SupplyAssignment stored under "EXTRA_ITEM" in the
 * amount fragment's arguments. The requested key, class and saved-state handle are only
 * null-checked.
 */
package app.ui.amount;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import de.mimetro.active.ActiveApp;
import de.mimetro.activecore.domain.model.SupplyAssignment;

import kotlin.jvm.internal.Intrinsics;

public final class SupplyAssignmentViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ResourceAmountSelectionFragment fragment;

    public SupplyAssignmentViewModelFactory(Fragment hostFragment, Bundle defaultArgs, ResourceAmountSelectionFragment amountFragment) {
        super(hostFragment, defaultArgs);
        this.fragment = amountFragment;
    }

    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(handle, "handle");

        ActiveApp.InstanceHolder.getInstance().getAppComponent();

        // Arguments come from the fragment passed third, which may differ from the host fragment
        // the superclass uses for saved state.
        Bundle args = fragment.getArguments();
        SupplyAssignment<?> supplyAssignment = args != null ? (SupplyAssignment<?>) args.getParcelable("EXTRA_ITEM") : null;
        // Missing arguments or a missing item throw here, so the fragment must carry the
        // parcelable before its view model is requested.
        Intrinsics.checkNotNull(supplyAssignment);
        // The cast is unchecked: this view model type comes back whatever modelClass asks for.
        return (T) new ResourceAmountViewModel(supplyAssignment);
    }
}
