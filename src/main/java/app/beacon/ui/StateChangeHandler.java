/*
 * Fills the resource list's error view from a TrackingStates emission, picking one of four message
 * sets. The checks run in order: Bluetooth off while scanning is needed, then location DISABLED,
 * then LOCATION_PERMISSION_REQUIRED, the last two also only when scanning is needed; anything else
 * gets the general error. Every step reads the fragment's binding again and throws
 * UninitializedPropertyAccessException if it is unset, so the handler must only run while the
 * binding is set. Only the title, message and action button change; the error view's own
 * visibility is not touched here.
 */
package app.beacon.ui;

import android.view.View;
import android.widget.TextView;

import base.Unit;

import app.beacon3.BeaconState;
import app.beacon3.TrackingStates;

import com.google.android.material.button.MaterialButton;

import ui.binding.ResourceListBinding;

import functions.Function1;

import app.listeners.PrimaryActionClickListener;

import runtime.Intrinsics;
import runtime.Lambda;

public final class StateChangeHandler extends Lambda implements Function1 {
    public final ResourceListFragment fragment;

    public StateChangeHandler(ResourceListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o1) {
        TrackingStates trackingStates = (TrackingStates) o1;
        // A null emission fails here with NullPointerException before any field is read.
        Intrinsics.checkNotNull(trackingStates);
        ResourceListFragment resourceListFragment = this.fragment;
        resourceListFragment.getClass();
        // When scanningNecessary is false every specific case is skipped, so Bluetooth off without
        // a needed scan still shows general_error.
        boolean bluetoothEnabled = trackingStates.bluetoothEnabled;
        boolean scanningNecessary = trackingStates.scanningNecessary;
        // Bluetooth is checked first, so with Bluetooth off and location disabled the Bluetooth
        // message wins.
        if (!bluetoothEnabled && scanningNecessary) {
            // Hiding the action matters because the error view persists between calls; after a
            // permission-required update the button would otherwise stay visible with its
            // listener.
            ResourceListBinding resourceListBinding = resourceListFragment.binding;
            if (resourceListBinding != null) {
                ((MaterialButton) resourceListBinding.errorView.errorAction).setVisibility(View.GONE);
                ((TextView) resourceListBinding.errorView.title).setText(R.string.bluetooth_deactivated_headline);
                ResourceListBinding resourceListBinding2 = resourceListFragment.binding;
                if (resourceListBinding2 != null) {
                    ((TextView) resourceListBinding2.errorView.message).setText(R.string.bluetooth_deactivated_message);
                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Entered unless location is DISABLED while scanning is needed; that case skips to the
        // final block.
        if (trackingStates.locationStatus != BeaconState.DISABLED || !scanningNecessary) {
            BeaconState locationStatus = trackingStates.locationStatus;
            // Only LOCATION_PERMISSION_REQUIRED with scanning needed gets past this check; every
            // other status gets the general error texts.
            if (locationStatus != BeaconState.LOCATION_PERMISSION_REQUIRED || !scanningNecessary) {
                ResourceListBinding resourceListBinding3 = resourceListFragment.binding;
                if (resourceListBinding3 != null) {
                    ((MaterialButton) resourceListBinding3.errorView.errorAction).setVisibility(View.GONE);
                    ((TextView) resourceListBinding3.errorView.title).setText(R.string.general_error);
                    ResourceListBinding resourceListBinding4 = resourceListFragment.binding;
                    if (resourceListBinding4 != null) {
                        ((TextView) resourceListBinding4.errorView.message).setText(R.string.general_error_message);
                        return Unit.INSTANCE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Reached for LOCATION_PERMISSION_REQUIRED with scanning needed; this branch shows the
            // location-disabled texts and wires up the action button.
            ResourceListBinding resourceListBinding5 = resourceListFragment.binding;
            if (resourceListBinding5 != null) {
                // Only this branch shows errorAction and sets its listener. The Bluetooth and
                // general error branches hide it.
                View errorAction = (MaterialButton) resourceListBinding5.errorView.errorAction;
                Intrinsics.checkNotNullExpressionValue(errorAction, "errorAction");
                errorAction.setVisibility(0);
                ResourceListBinding resourceListBinding6 = resourceListFragment.binding;
                if (resourceListBinding6 != null) {
                    ((MaterialButton) resourceListBinding6.errorView.errorAction).setText(R.string.location_disabled_action);
                    ResourceListBinding resourceListBinding7 = resourceListFragment.binding;
                    if (resourceListBinding7 != null) {
                        ((MaterialButton) resourceListBinding7.errorView.errorAction).setOnClickListener(new PrimaryActionClickListener(6, resourceListFragment));
                        ResourceListBinding resourceListBinding8 = resourceListFragment.binding;
                        if (resourceListBinding8 != null) {
                            ((TextView) resourceListBinding8.errorView.title).setText(R.string.location_disabled_headline);
                            ResourceListBinding resourceListBinding9 = resourceListFragment.binding;
                            if (resourceListBinding9 != null) {
                                ((TextView) resourceListBinding9.errorView.message).setText(R.string.location_disabled_message);
                                ResourceListBinding resourceListBinding10 = resourceListFragment.binding;
                                if (resourceListBinding10 != null) {
                                    View errorAction2 = (MaterialButton) resourceListBinding10.errorView.errorAction;
                                    Intrinsics.checkNotNullExpressionValue(errorAction2, "errorAction");
                                    errorAction2.setVisibility(0);
                                    return Unit.INSTANCE;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Covers location DISABLED with scanning needed. Title and message come from raw resource
        // ids and the action button is left untouched, so it keeps whatever visibility an earlier
        // update gave it, for example visible after a permission-required state.
        ResourceListBinding resourceListBinding11 = resourceListFragment.binding;
        if (resourceListBinding11 != null) {
            ((TextView) resourceListBinding11.errorView.title).setText(2131887237);
            ResourceListBinding resourceListBinding12 = resourceListFragment.binding;
            if (resourceListBinding12 != null) {
                ((TextView) resourceListBinding12.errorView.message).setText(2131887236);
                return Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
