/*
 * Handles two buttons of the beacon list fragment, chosen by the action code. Action 0 builds a
 * beacon with a random UUID id and source MANUAL and stores it as the BeaconStep result in the
 * fragment's CoupleBeaconViewModel. Any other action opens the system application details settings
 * screen for this app's package.
 */
package app.beacon.select;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.UUID;

import app.beacon.flow.CoupleBeaconViewModel;
import app.beacon.flow.CreateBeaconStep;
import app.beacon3.Beacon2;
import runtime.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {

  public final int action; public final BeaconListFragment fragment;
  public SettingsClickListener(BeaconListFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View it) {
    int action = this.action;
    BeaconListFragment thisRef = fragment;
    if (action == 0) {
      BeaconListFragment.Companion companion = BeaconListFragment.Companion;
      Intrinsics.checkNotNullParameter(thisRef, "this$0");
      CoupleBeaconViewModel viewModel = (CoupleBeaconViewModel) thisRef.storageViewModel.getValue();
      CreateBeaconStep.BeaconStep beaconStep = CreateBeaconStep.BeaconStep.INSTANCE;
      // A new random id is made on every click, so each manual beacon gets its own id.
      String id = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
      Beacon2.Source source = Beacon2.Source.MANUAL;
      // Only the id and source are given; the other fields are passed as 0 or null.
      Beacon2 beacon = new Beacon2(id, 0, 0, null, null,
          null, null, null, null, null, null, null,
          source, 8184);
      viewModel.putResult(beaconStep, beacon);
      return;
    }
    BeaconListFragment.Companion companion2 = BeaconListFragment.Companion;
    Intrinsics.checkNotNullParameter(thisRef, "this$0");
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
    intent.addFlags(268435456);
    Context context = thisRef.getContext();
    String packageName;
    // If the fragment has no context, packageName stays null and goes into the package Uri as
    // null.
    if (context != null) {
      packageName = context.getPackageName();
    } else {
      packageName = null;
    }
    Uri data = Uri.fromParts("package", packageName, null);
    intent.setData(data);
    thisRef.startActivity(intent);
  }
}
