/*
 * Handles clicks on the resource list screen, with the action code given at construction choosing
 * the behavior. Code 0 saves the current beacon selection and closes the screen. Any other code
 * swaps the empty view for the progress bar and starts a reload coroutine. Both paths read their
 * state from the fragment at click time, not when the listener is built.
 */
package app.beacon.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import app.beacon3.Beacon2;

import kotlin.collections.CollectionsKt;

import ui.binding.ResourceListBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final ResourceListFragment fragment;

    public FragmentClickListener(ResourceListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ResourceListFragment fragment = this.fragment;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ResourceListViewModel resourceListViewModel = fragment.getViewModel();
                // An explicit tracking flag wins; only when it is null does the first selected
                // beacon's coupling mode decide. For example, a null flag with a first beacon in
                // AUTOMATIC mode gives true, and no selection leaves it false.
                Boolean trackingEnabled = (Boolean) resourceListViewModel.trackingEnabled.getValue();
                boolean automaticCoupling = false;
                if (trackingEnabled != null) {
                    automaticCoupling = trackingEnabled.booleanValue();
                } else {
                    List<Beacon2> beacons = (List<Beacon2>) resourceListViewModel.selectedBeacons.getValue();
                    Beacon2 firstBeacon = beacons != null ? (Beacon2) CollectionsKt.firstOrNull(beacons) : null;
                    if ((firstBeacon != null ? firstBeacon.couplingMode : null) == Beacon2.CouplingMode.AUTOMATIC) {
                        automaticCoupling = true;
                    }
                }
                List<Beacon2> currentBeacons = (List<Beacon2>) resourceListViewModel.selectedBeacons.getValue();
                Beacon2 selected;
                if (currentBeacons != null) {
                    selected = (Beacon2) CollectionsKt.firstOrNull(currentBeacons);
                } else {
                    selected = null;
                }
                // Saves only the first selected beacon (or null when none), together with the
                // display type and the coupling choice, and then leaves the screen through a back
                // press.
                resourceListViewModel.beaconUseCase.saveSelection(selected, resourceListViewModel.getDisplayType(), automaticCoupling);
                fragment.requireActivity().onBackPressed();
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ResourceListBinding resourceListBinding = fragment.binding;
                if (resourceListBinding != null) {
                    LinearLayout root = (LinearLayout) resourceListBinding.emptyView.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // 8 is View.GONE and the 0 below is View.VISIBLE, so the progress bar takes
                    // the empty view's place while the reload runs.
                    root.setVisibility(8);
                    ResourceListBinding resourceListBinding2 = fragment.binding;
                    if (resourceListBinding2 != null) {
                        View progressBar = resourceListBinding2.progressBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                        progressBar.setVisibility(0);
                        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                        // launchWhenStarted on the view lifecycle scope runs the reload only while
                        // the view is at least STARTED and cancels it when the view lifecycle is
                        // destroyed.
                        LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenStarted(new ReloadDataCoroutine(fragment, null));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // A null binding throws UninitializedPropertyAccessException, so this path
                    // needs the binding to be set.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
        }
    }
}
