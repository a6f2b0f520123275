/*
 * Stores the first boolean it receives in the view model's trackingEnabled flow and leaves any
 * value already there unchanged. invoke unboxes the value, create makes a fresh instance holding
 * it, and invokeSuspend performs the null-guarded write and returns Unit without suspending.
 */
package app.beacon.ui;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.example.fieldapp.gui.main.beacons.beacon_management.selectable_beacon.ResourceListViewModel$init$2",
   f = "ResourceListViewModel.kt",
   m = "invokeSuspend",
   l = {}
)
public final class InitTrackingFlagCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public boolean enabled;
   public final ResourceListViewModel viewModel;

   public InitTrackingFlagCollector(ResourceListViewModel viewModel, kotlin.coroutines.Continuation<? super InitTrackingFlagCollector> continuation) {
      super(2, (kotlin.coroutines.Continuation)continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
      InitTrackingFlagCollector collector = new InitTrackingFlagCollector(this.viewModel, (kotlin.coroutines.Continuation)continuation);
      // Unboxing a null Boolean here throws NullPointerException, so the incoming value must be
      // non-null.
      collector.enabled = ((Boolean)value).booleanValue();
      return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)collector;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      boolean enabled = (Boolean)value;
      kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)continuation;
      return ((InitTrackingFlagCollector)(Object)this.create(enabled, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      boolean enabled = this.enabled;
      ResourceListViewModel viewModel = this.viewModel;
      // Because trackingEnabled is the same object as isTrackingEnabled, a value written under
      // either name also blocks this write. Example: receiving true and then false leaves true.
      if (viewModel.trackingEnabled.getValue() == null) {
         viewModel.trackingEnabled.setValue(enabled);
      }

      return kotlin.Unit.INSTANCE;
   }
}
