/*
 * Seeds the view model's selectedBeacons with the beacons whose display type matches the view
 * model's, the first time a beacon list arrives. Each value goes through invoke, which uses create
 * to clone this stage with the list stored in value, then runs invokeSuspend on the clone without
 * suspending. The write happens only while selectedBeacons is still null, so an existing selection
 * is never replaced. getDisplayType throws if displayType was never assigned.
 */
package app.beacon.ui;

import app.beacon3.Beacon2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.example.fieldapp.gui.main.beacons.beacon_management.selectable_beacon.ResourceListViewModel$firstSelectedBeacons$2$2",
   f = "ResourceListViewModel.kt",
   m = "invokeSuspend",
   l = {}
)
public final class FirstSelectedBeaconsFilter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object value;
   public final ResourceListViewModel viewModel;

   public FirstSelectedBeaconsFilter(ResourceListViewModel viewModel, kotlin.coroutines.Continuation<? super FirstSelectedBeaconsFilter> continuation) {
      super(2, (kotlin.coroutines.Continuation)continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
      FirstSelectedBeaconsFilter filter = new FirstSelectedBeaconsFilter(this.viewModel, (kotlin.coroutines.Continuation)continuation);
      filter.value = value;
      return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)filter;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((FirstSelectedBeaconsFilter)(Object)this.create((List)value, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      List beacons = (List)this.value;
      ResourceListViewModel viewModel = this.viewModel;
      // Example: a list of three beacons, two of them of the current display type, stores those
      // two; any later list finds a non-null value and is skipped.
      if (viewModel.selectedBeacons.getValue() == null) {
         Collection filtered = (Collection)(new ArrayList());

         for(Iterator iterator = ((Iterable)beacons).iterator(); iterator.hasNext();) {
            Object item = iterator.next();
            if (((Beacon2)item).getDisplayType() == viewModel.getDisplayType()) {
               filtered.add(item);
            }
         }

         // An empty result is stored too, which still counts as seeded and blocks later lists.
         viewModel.selectedBeacons.setValue(filtered);
      }

      return kotlin.Unit.INSTANCE;
   }
}
