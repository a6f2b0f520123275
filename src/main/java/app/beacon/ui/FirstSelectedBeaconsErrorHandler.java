package app.beacon.ui;

import app.log.Logger2;

@de.e_2(
   c = "com.example.fieldapp.gui.main.beacons.beacon_management.selectable_beacon.ResourceListViewModel$firstSelectedBeacons$2$3",
   f = "ResourceListViewModel.kt",
   m = "invokeSuspend",
   l = {}
)
public final class FirstSelectedBeaconsErrorHandler extends de.h_2 implements ke.q_2 {
   public Throwable error;

   public FirstSelectedBeaconsErrorHandler(be.d_2<? super FirstSelectedBeaconsErrorHandler> continuation) {
      super(3, (be.d_2)continuation);
   }

   @Override
   public final Object g(Object collector, Object error, Object continuation) {
      kotlinx.coroutines.flow.f_2 flowCollector = (kotlinx.coroutines.flow.f_2)collector;
      Throwable throwable = (Throwable)error;
      be.d_2 completion = (be.d_2)continuation;
      // A new handler is created for each error and run at once.
      FirstSelectedBeaconsErrorHandler handler = new FirstSelectedBeaconsErrorHandler(completion);
      handler.error = throwable;
      return handler.o(xd.o_2.a);
   }

   // Returns after logging; it neither emits to the collector nor rethrows the error.
   @Override
   public final Object o(Object result) {
      ce.a_2 suspended = ce.a_2.COROUTINE_SUSPENDED;
      x2.c_2.U(result);
      Throwable error = this.error;
      Logger2.instance.error(error);
      return xd.o_2.a;
   }
}
