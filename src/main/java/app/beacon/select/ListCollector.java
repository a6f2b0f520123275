package app.beacon.select;

import java.util.Collection;
import java.util.List;

import androidx.recyclerview.widget.ListAdapter;

import app.beacon3.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import timber.log.Timber;

@DebugMetadata(c = "com.example.app.gui.main.beacons.beacon_management.couple.select_beacon.SelectBeaconFragment$setUpViewModel$3$2", f = "SelectBeaconFragment.kt", l = {}, m = "invokeSuspend")
public final class ListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object value;
  public final BeaconListFragment fragment;

  public ListCollector(BeaconListFragment fragment, Continuation<? super ListCollector> completion) {
    super(2, (Continuation) completion);
    this.fragment = fragment;
  }

  @Override
  public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
    ListCollector cont = new ListCollector(fragment, (Continuation) completion);
    cont.value = value;
    return (Continuation<Unit>) (Continuation) cont;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    Result listResult = (Result) value;
    // On success, whether the list has entries drives the empty state, then the list goes to the
    // adapter. The value must be a List.
    if (listResult instanceof Result.Success) {
      boolean isNotEmpty = !((Collection) ((Result.Success) listResult).value).isEmpty();
      BeaconListFragment.applyEmptyState(fragment, isNotEmpty);

      // With no adapter the list is dropped, but the empty state is still updated.
      ListAdapter listAdapter = fragment.adapter;
      if (listAdapter != null) {
        List items = (List) ((Result.Success) listResult).value;
        listAdapter.submitList(items);
      }
    } else if ((Object) listResult instanceof Error) {
      BeaconListFragment.applyEmptyState(fragment, false);
      Throwable cause = (Throwable) (Object) listResult;
      Timber.Forest.e(cause);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return ((ListCollector) (Object) create((Result) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
