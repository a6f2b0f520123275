/*
 * Handles a tap on an entity row for CoupleBeaconSelectEntityFragment. An entity already tied to a
 * beacon opens BeaconSelectEntityDialog with arguments holding the beacon id and whether the
 * entity is a Person. Otherwise the value is stored in CoupleBeaconViewModel as the result of the
 * step matching its type.
 */
package app.beacon.couple;

import android.os.Bundle;

import app.beacon.flow.CoupleBeaconViewModel;
import app.beacon.flow.CreateBeaconStep;
import app.beacon3.Beacon2;
import app.beacon3.Fertilizer;
import app.beacon3.HarvestStorageInfo;
import app.beacon3.Machine;
import app.beacon3.Person;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EntityClickHandler extends Lambda<Unit> implements Function1<ListItem.EntityItem, Unit> {

	public final CoupleBeaconSelectEntityFragment fragment;

	public EntityClickHandler(CoupleBeaconSelectEntityFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public Unit invoke(ListItem.EntityItem entity) {
		CoupleBeaconSelectEntityFragment host = this.fragment;
		Beacon2 connectedBeacon = entity.connectedBeacon;
		Object value = entity.value;

		// A connected beacon wins over the value type, so no result is stored in this case.
		if (connectedBeacon != null) {
			// show a dialog showing the connected beacon
			boolean isPerson = value instanceof Person;
			BeaconSelectEntityDialog dialog = new BeaconSelectEntityDialog();
			Bundle bundle = new Bundle();
			bundle.putBoolean("KEY_IS_PERSON", isPerson);
			bundle.putString("KEY_BEACON", connectedBeacon.id);
			dialog.setArguments(bundle);
			// The dialog's class name serves as its fragment tag.
			dialog.show(host.getParentFragmentManager(), BeaconSelectEntityDialog.class.getName());


		} else if (value instanceof Person) {

			((CoupleBeaconViewModel) host.beaconViewModel.getValue()).putResult(CreateBeaconStep.PersonStep.INSTANCE, value);

		} else if (value instanceof Machine) {

			((CoupleBeaconViewModel) host.beaconViewModel.getValue()).putResult(CreateBeaconStep.MachineStep.INSTANCE, value);

		} else if (value instanceof Fertilizer) {

			((CoupleBeaconViewModel) host.beaconViewModel.getValue()).putResult(CreateBeaconStep.FertilizerStep.INSTANCE, value);

		} else if (value instanceof HarvestStorageInfo) {

			((CoupleBeaconViewModel) host.beaconViewModel.getValue()).putResult(CreateBeaconStep.CropStep.INSTANCE, value);

		}

		// Values of any other type fall through every branch and the tap does nothing.
		return Unit.INSTANCE;
	}
}
