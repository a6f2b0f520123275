/*
 * Starts watching the fragment's beacon results once it gets a coroutine scope. It pairs the
 * beaconResults flow from the fragment's view model with an ErrorCollector in an n_2, wraps that
 * together with a ListCollector in a z_2, and launches the whole in the given scope. Both
 * collectors hold the same fragment, so list updates and errors both reach the screen that set
 * this up.
 */
package app.beacon.select;

import app.coroutine.CoroutineSingletons;
import continuations.Continuation;
import core.Unit;
import coroutineimpl.DebugMetadata;
import coroutineimpl.SuspendLambda;
import flows.FlowCaster;
import functions.Function2;
import helpers.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.n_2;
import kotlinx.coroutines.flow.z_2;

@DebugMetadata(c = "com.example.app.gui.main.beacons.beacon_management.couple.select_beacon.SelectBeaconFragment$setUpViewModel$3", f = "SelectBeaconFragment.kt", l = {}, m = "invokeSuspend")
public final class SetUpViewModelCollector extends SuspendLambda implements Function2 {
  // The CoroutineScope passed to invoke, which create stores for invokeSuspend.
  public Object collectedValue;
  public final BeaconListFragment fragment;

  public SetUpViewModelCollector(BeaconListFragment fragment, Continuation<? super SetUpViewModelCollector> completion) {
    super(2, (Continuation) completion);
    this.fragment = fragment;
  }

  @Override
  public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
    SetUpViewModelCollector cont = new SetUpViewModelCollector(fragment, (Continuation) completion);
    cont.collectedValue = value;
    return (Continuation<Unit>) (Continuation) cont;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    BuildersKt.throwOnFailure(result);
    CoroutineScope coroutineScope = (CoroutineScope) collectedValue;
    BeaconListFragment.Companion companion = BeaconListFragment.Companion;
    // Both collectors get a null completion, so they are only templates; they make their own
    // instances each time they are called.
    z_2 flow = new z_2(
        new ListCollector(fragment, null),
        new n_2(
            (Flow) fragment.getViewModel().beaconResults.getValue(),
            new ErrorCollector(fragment, null)));
    // The body does not wait on the flow; it returns Unit right after this launch call.
    FlowCaster.launchIn(flow, coroutineScope);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    // Each invoke runs a new instance from create, so no scope from an earlier call is kept.
    return ((SetUpViewModelCollector) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
