/*
 * Function that uses the Long it receives only for a null check. On each call it returns a new
 * id.b0_2 built from the DevicesRepositoryImpl's observeDevicesWithRegistrations and a cd.a_2.k_2
 * made from yd.u_2.t.
 */
package app.repository;

import ke.l;
import le.k_2;

public final class TimestampFlowHandler extends k_2 implements l {

  public final DevicesRepositoryImpl store;

  public TimestampFlowHandler(DevicesRepositoryImpl vm) {
    super(1);
    store = vm;
  }

  @Override
  public final Object m(Object obj) {

    Long fromStatus = (Long) obj;
    le.i_2.f(fromStatus, "it");

    wc.n_2 observable = store.observeDevicesWithRegistrations().i();
    observable.getClass();

    yd.u_2 allWithRegistrations;
    allWithRegistrations = yd.u_2.t;

    cd.a_2.k_2 fallback = new cd.a_2.k_2(allWithRegistrations);
    return new id.b0_2(observable, fallback);
  }

}
