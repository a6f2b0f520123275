package app.beacon.select;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import app.flow.FlowCatch;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "com.example.app.gui.main.beacons.beacon_management.couple.select_beacon.SelectBeaconFragment$setUpViewModel$3", f = "SelectBeaconFragment.kt", l = {}, m = "invokeSuspend")
public final class SetUpViewModelCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object collectedValue;
  public final BeaconListFragment fragment;

  public SetUpViewModelCollector(BeaconListFragment fragment, Continuation<? super SetUpViewModelCollector> completion) {
    super(2, (Continuation) completion);
    this.fragment = fragment;
  }

  // Each run gets a fresh instance holding its own scope, so runs share no collected value.
  @Override
  public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
    SetUpViewModelCollector cont = new SetUpViewModelCollector(fragment, (Continuation) completion);
    cont.collectedValue = value;
    return (Continuation<Unit>) (Continuation) cont;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    CoroutineScope coroutineScope = (CoroutineScope) collectedValue;
    BeaconListFragment.Companion companion = BeaconListFragment.Companion;
    // Beacon results pass through ErrorCollector and ListCollector and run in the scope this block
    // received, so collection ends when that scope is cancelled.
    Flow flow = kotlinx.coroutines.flow.FlowKt.onEach(
        FlowCatch.catchFlow(
            (Flow) fragment.getViewModel().beaconResults.getValue(),
            new ErrorCollector(fragment, null)), new ListCollector(fragment, null));
    FlowKt.launchIn(flow, coroutineScope);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    // Runs straight through without suspending and returns Unit.
    return ((SetUpViewModelCollector) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
