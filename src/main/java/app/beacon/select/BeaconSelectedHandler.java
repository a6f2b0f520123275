/*
 * Takes the beacon picked in the list and stores it in the fragment's CoupleBeaconViewModel as the
 * result of the BeaconStep step.
 */
package app.beacon.select;

import app.beacon.flow.CoupleBeaconViewModel;
import app.beacon.flow.CreateBeaconStep;
import app.beacon3.Beacon2;
import core.Unit;
import functions.Function1;
import runtime.Intrinsics;
import runtime.Lambda;

public final class BeaconSelectedHandler extends Lambda implements Function1 {
  public final BeaconListFragment fragment;
  public BeaconSelectedHandler(BeaconListFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(final Object p1) {
    Beacon2 beacon = (Beacon2) p1;
    Intrinsics.checkNotNullParameter(beacon, "beacon");
    BeaconListFragment.Companion companion = BeaconListFragment.Companion;
    CoupleBeaconViewModel viewModel = (CoupleBeaconViewModel) fragment.storageViewModel.getValue();
    CreateBeaconStep.BeaconStep beaconStep = CreateBeaconStep.BeaconStep.INSTANCE;

    // The beacon is stored under CreateBeaconStep.BeaconStep.INSTANCE, the same step key
    // SettingsClickListener uses for a beacon it builds itself.
    viewModel.putResult(beaconStep, beacon);
    return Unit.INSTANCE;
  }
}
