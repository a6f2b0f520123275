/*
 * Supplies the view model for ResourceSelectionActivity: create takes the app-wide component from
 * ActiveApp, reads a beacon string from the activity's intent and builds a
 * ResourceSelectionViewModel from it and five component providers. It returns that model whatever
 * class is requested, so it fits only that view model.
 */
package app.resources;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.beacon4.BeaconUseCaseHolder;
import app.beacon4.WaterResourceMonitor;
import app.beacon4.WaterSupplyController;
import app.component.ComponentImpl;
import app.usecase.MqttBeaconRepository;
import app.usecase.TrackingGateway;

import de.mimetro.active.ActiveApp;
import de.mimetro.active.gui.resource_selection.ResourceSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceSelectionViewModelFactory extends AbstractSavedStateViewModelFactory {
    /**
     * Read in create for its intent, which must carry the EXTRA_BEACON string by then.
     */
    public final ResourceSelectionActivity activity;

    public ResourceSelectionViewModelFactory(
            FragmentActivity owner, Bundle defaultArgs, ResourceSelectionActivity activity) {
        super(owner, defaultArgs);
        this.activity = activity;
    }

    @Override
    public final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(handle, "handle");
        ActiveApp.Companion.getClass();
        // The cast throws ClassCastException if the app's component is not a ComponentImpl.
        ComponentImpl componentImpl = (ComponentImpl) ActiveApp.Companion.getInstance().getAppComponent();
        String beacon = activity.getIntent().getStringExtra("EXTRA_BEACON");
        // A missing extra throws here, before any provider is read, so no view model is made.
        if (beacon == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The SavedStateHandle is not passed on, so the model keeps no saved state through it.
        return (T) new ResourceSelectionViewModel(
                (WaterSupplyController) componentImpl.waterSupplyControllerProvider.get(),
                (MqttBeaconRepository) componentImpl.mqttBeaconRepositoryProvider.get(),
                (WaterResourceMonitor) componentImpl.waterResourceMonitorProvider.get(),
                (BeaconUseCaseHolder) componentImpl.beaconUseCaseHolderProvider.get(),
                beacon,
                (TrackingGateway) componentImpl.trackingGatewayProvider.get()
        );
    }
}
