package app.repository;

import app.data.dao.BeaconDao;
import ke.l;
import le.k_2;
import core.model.Beacon2;

/**
 * Callback for one beacon that asks beaconDao about it and calls deleteBeacon when containsBeacon
 * returns false.
 */
public final class BeaconSaveHandler extends k_2 implements l {

  public final BeaconRepositoryImpl store;

  public BeaconSaveHandler(BeaconRepositoryImpl vm) {
    super(1);
    store = vm;
  }

  @Override
  public final Object m(Object obj) {
    Beacon2 beacon = (Beacon2) obj;
    BeaconRepositoryImpl beaconRepositoryImpl = store;

    BeaconDao beaconDao = beaconRepositoryImpl.beaconDao;
    le.i_2.c(beacon);
    if (!beaconDao.containsBeacon(beacon)) {
      beaconRepositoryImpl.beaconDao.deleteBeacon(beacon);
    }
    return xd.o_2.a;
  }

}
