/*
 * Handles an error from the beacon results flow by putting the fragment into its empty state and
 * logging the throwable. invoke takes a flow collector, the throwable and a continuation. It
 * copies the throwable into a new instance and runs that instance's body at once.
 */
package app.beacon.select;

import app.coroutine.CoroutineSingletons;
import continuations.Continuation;
import core.Unit;
import coroutineimpl.DebugMetadata;
import coroutineimpl.SuspendLambda;
import functions.Function3;
import helpers.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;
import logging.Logger2;

@DebugMetadata(c = "com.example.app.gui.main.beacons.beacon_management.couple.select_beacon.SelectBeaconFragment$setUpViewModel$3$1", f = "SelectBeaconFragment.kt", l = {}, m = "invokeSuspend")
public final class ErrorCollector extends SuspendLambda implements Function3 {
  // invoke sets this on the new instance before invokeSuspend reads it.
  public Throwable error;
  public final BeaconListFragment fragment;

  public ErrorCollector(BeaconListFragment fragment, Continuation<? super ErrorCollector> completion) {
    super(3, (Continuation) completion);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2, final Object p3) {
    FlowCollector flowCollector = (FlowCollector) p1;
    Throwable cause = (Throwable) p2;
    Continuation completion = (Continuation) p3;
    // Each call gets a new instance, so each error keeps its own error field.
    ErrorCollector cont = new ErrorCollector(fragment, completion);
    cont.error = cause;
    return cont.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    BuildersKt.throwOnFailure(result);
    Throwable error = this.error;
    // This is the same false value ListCollector passes for a Failure result, so both error paths
    // leave the screen in the same state.
    BeaconListFragment.applyEmptyState(fragment, false);
    Logger2.INSTANCE.error(error);
    return Unit.INSTANCE;
  }
}
