/*
 * Logs a throwable raised in a coroutine flow and finishes without suspending or emitting
 * anything. invoke builds a fresh handler bound to the caller's continuation, stores the throwable
 * in its error field and runs invokeSuspend at once. invokeSuspend sends the throwable to Timber
 * at error level and returns Unit instead of rethrowing it.
 */
package app.beacon.ui;

import timber.log.Timber;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.example.fieldapp.gui.main.beacons.beacon_management.selectable_beacon.ResourceListViewModel$firstSelectedBeacons$2$3",
   f = "ResourceListViewModel.kt",
   m = "invokeSuspend",
   l = {}
)
public final class FirstSelectedBeaconsErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
   public Throwable error;

   public FirstSelectedBeaconsErrorHandler(kotlin.coroutines.Continuation<? super FirstSelectedBeaconsErrorHandler> continuation) {
      super(3, (kotlin.coroutines.Continuation)continuation);
   }

   @Override
   public final Object invoke(Object collector, Object error, Object continuation) {
      kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector)collector;
      Throwable throwable = (Throwable)error;
      kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)continuation;
      // A new instance per call keeps each throwable in its own error field, so the instance made
      // with a null continuation acts only as a template.
      FirstSelectedBeaconsErrorHandler handler = new FirstSelectedBeaconsErrorHandler(completion);
      handler.error = throwable;
      return handler.invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      Throwable error = this.error;
      Timber.Forest.e(error);
      return kotlin.Unit.INSTANCE;
   }
}
