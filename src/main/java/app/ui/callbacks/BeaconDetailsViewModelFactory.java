/*
 * Builds the beacon details view model from the application-wide dependency component and the
 * beacon identifier stored in the fragment's arguments. The saved-state handle supplied by the
 * base class is checked for null but otherwise unused. The repository and tracking gateway come
 * from their providers on every create call, so the arguments must already hold a string under
 * BEACON_EXTRA when the model is first requested.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.di.AppComponent;
import app.usecase.MqttBeaconRepository;
import app.usecase.TrackingGateway;
import de.mimetro.active.ActiveApp;
import de.mimetro.active.gui.main.beacons.beacon_details.BeaconDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the view model of the beacon details screen for the beacon passed
 * in the fragment arguments.
 */
public final class BeaconDetailsViewModelFactory extends AbstractSavedStateViewModelFactory {

    /**
     * The fragment whose arguments are read at creation time, kept apart from the owner passed to
     * the base class.
     */
    public final BeaconDetailsFragment fragment;

    public BeaconDetailsViewModelFactory(Fragment fragment, Bundle bundle, BeaconDetailsFragment fragment2) {
        super(fragment, bundle);
        this.fragment = fragment2;
    }

    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public final <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        Intrinsics.checkNotNullParameter(handle, "handle");
        ActiveApp.Companion companion = ActiveApp.Companion;
        companion.getClass();
        AppComponent appComponent = (AppComponent) ActiveApp.Companion.getInstance().getAppComponent();
        AppComponent.BeaconRepositoryProvider beaconRepositoryProvider = appComponent.beaconRepositoryProvider();
        AppComponent.TrackingGatewayProvider trackingGatewayProvider = appComponent.trackingGatewayProvider();
        // requireArguments throws if the fragment has no arguments bundle; a bundle without the
        // key yields null and ends in the exception below.
        String string = this.fragment.requireArguments().getString("BEACON_EXTRA");
        if (string != null) {
            return (T) new BeaconDetailsViewModel((MqttBeaconRepository) beaconRepositoryProvider.get(), (TrackingGateway) trackingGatewayProvider.get(), string);
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }
}
