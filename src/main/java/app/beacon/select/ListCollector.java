/*
 * Handles each Result from the beacon list. On Success, it passes applyEmptyState whether the list
 * has items and hands those items to the fragment's adapter. On Failure, it passes false and logs
 * the error. create copies the value into a new instance, and invoke runs that instance at once.
 */
package app.beacon.select;

import java.util.Collection;
import java.util.List;

import androidx.recyclerview.widget.ListAdapter;

import app.beacon3.Result;
import app.coroutine.CoroutineSingletons;
import continuations.Continuation;
import core.Unit;
import coroutineimpl.DebugMetadata;
import coroutineimpl.SuspendLambda;
import functions.Function2;
import helpers.BuildersKt;
import logging.Logger2;

@DebugMetadata(c = "com.example.app.gui.main.beacons.beacon_management.couple.select_beacon.SelectBeaconFragment$setUpViewModel$3$2", f = "SelectBeaconFragment.kt", l = {}, m = "invokeSuspend")
public final class ListCollector extends SuspendLambda implements Function2 {
  // The Result for this run, set by create.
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
    BuildersKt.throwOnFailure(result);
    Result listResult = (Result) value;
    if (listResult instanceof Result.Success) {
      // For example, a Success with three beacons gives true and one with an empty list gives
      // false.
      boolean isNotEmpty = !((Collection) ((Result.Success) listResult).value).isEmpty();
      BeaconListFragment.applyEmptyState(fragment, isNotEmpty);

      ListAdapter listAdapter = fragment.adapter;
      // If the fragment has no adapter yet, this result's items are not shown.
      if (listAdapter != null) {
        List items = (List) ((Result.Success) listResult).value;
        listAdapter.submitList(items);
      }
    } else if (listResult instanceof Result.Failure) {
      BeaconListFragment.applyEmptyState(fragment, false);
      Throwable cause = ((Result.Failure) listResult).error;
      Logger2.INSTANCE.error(cause);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return ((ListCollector) (Object) create((Result) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
