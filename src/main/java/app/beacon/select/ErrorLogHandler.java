/*
 * Logs the throwable passed to invoke through Logger2 and returns Unit.
 */
package app.beacon.select;

import core.Unit;
import functions.Function1;
import logging.Logger2;
import runtime.Intrinsics;
import runtime.Lambda;

public final class ErrorLogHandler extends Lambda implements Function1 {
  public final BeaconListFragment fragment;
  public ErrorLogHandler(BeaconListFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(final Object p1) {
    Throwable error = (Throwable) p1;
    // A null argument fails this check, and nothing is logged.
    Intrinsics.checkNotNull(error);
    BeaconListFragment.Companion companion = BeaconListFragment.Companion;
    fragment.getClass();
    Logger2.INSTANCE.error(error);
    return Unit.INSTANCE;
  }
}
