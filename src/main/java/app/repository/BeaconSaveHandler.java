/*
 * Function1 holding a BeaconRepositoryImpl. Its invoke casts the argument to Beacon2, writes it
 * through that repository's beaconDao and returns kotlin.Unit.INSTANCE, so it fits a Kotlin
 * function that returns Unit.
 */
package app.repository;

import app.data.dao.BeaconDao;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import core.model.Beacon2;

/**
 * Callback for one beacon that updates it in beaconDao and calls insertBeacon when updateBeacon
 * returns false.
 */
public final class BeaconSaveHandler extends Lambda implements Function1 {

  public final BeaconRepositoryImpl store;

  public BeaconSaveHandler(BeaconRepositoryImpl vm) {
    super(1);
    store = vm;
  }

  @Override
  public final Object invoke(Object obj) {
    Beacon2 beacon = (Beacon2) obj;
    BeaconRepositoryImpl beaconRepositoryImpl = store;

    BeaconDao beaconDao = beaconRepositoryImpl.beaconDao;
    // A null beacon fails here, before either DAO call.
    kotlin.jvm.internal.Intrinsics.checkNotNull(beacon);
    // insertBeacon runs only when updateBeacon gives false, so a successful update never leads to
    // an insert.
    if (!beaconDao.updateBeacon(beacon)) {
      beaconRepositoryImpl.beaconDao.insertBeacon(beacon);
    }
    return kotlin.Unit.INSTANCE;
  }

}
