package app.beacon.ui;

@de.e_2(
   c = "com.example.fieldapp.gui.main.beacons.beacon_management.selectable_beacon.ResourceListViewModel$init$2",
   f = "ResourceListViewModel.kt",
   m = "invokeSuspend",
   l = {}
)
public final class InitTrackingFlagCollector extends de.h_2 implements ke.p_2 {
   public boolean enabled;
   public final ResourceListViewModel viewModel;

   public InitTrackingFlagCollector(ResourceListViewModel viewModel, be.d_2<? super InitTrackingFlagCollector> continuation) {
      super(2, (be.d_2)continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final be.d_2<xd.o_2> e(Object value, be.d_2<?> continuation) {
      InitTrackingFlagCollector collector = new InitTrackingFlagCollector(this.viewModel, (be.d_2)continuation);
      // The value must be a non-null Boolean, because unboxing null throws.
      collector.enabled = ((Boolean)value).booleanValue();
      return (be.d_2<xd.o_2>)(be.d_2)collector;
   }

   @Override
   public final Object z(Object value, Object continuation) {
      boolean enabled = (Boolean)value;
      be.d_2 completion = (be.d_2)continuation;
      return ((InitTrackingFlagCollector)(Object)this.e(enabled, completion)).o(xd.o_2.a);
   }

   @Override
   public final Object o(Object result) {
      ce.a_2 suspended = ce.a_2.COROUTINE_SUSPENDED;
      x2.c_2.U(result);
      boolean enabled = this.enabled;
      ResourceListViewModel viewModel = this.viewModel;
      // Writes only while the flag is unset, so a value stored earlier, including false, is kept.
      if (viewModel.trackingEnabled.d() == null) {
         viewModel.trackingEnabled.e(enabled);
      }

      return xd.o_2.a;
   }
}
