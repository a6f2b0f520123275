package app.beacon.ui;

import app.beacon3.Beacon2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@de.e_2(
   c = "com.example.fieldapp.gui.main.beacons.beacon_management.selectable_beacon.ResourceListViewModel$firstSelectedBeacons$2$2",
   f = "ResourceListViewModel.kt",
   m = "invokeSuspend",
   l = {}
)
public final class FirstSelectedBeaconsFilter extends de.h_2 implements ke.p_2 {
   public Object value;
   public final ResourceListViewModel viewModel;

   public FirstSelectedBeaconsFilter(ResourceListViewModel viewModel, be.d_2<? super FirstSelectedBeaconsFilter> continuation) {
      super(2, (be.d_2)continuation);
      this.viewModel = viewModel;
   }

   // Each emission gets a fresh instance holding that list, so instances never share a value.
   @Override
   public final be.d_2<xd.o_2> e(Object value, be.d_2<?> continuation) {
      FirstSelectedBeaconsFilter filter = new FirstSelectedBeaconsFilter(this.viewModel, (be.d_2)continuation);
      filter.value = value;
      return (be.d_2<xd.o_2>)(be.d_2)filter;
   }

   @Override
   public final Object z(Object value, Object continuation) {
      return ((FirstSelectedBeaconsFilter)(Object)this.e((List)value, (be.d_2)continuation)).o(xd.o_2.a);
   }

   @Override
   public final Object o(Object result) {
      ce.a_2 suspended = ce.a_2.COROUTINE_SUSPENDED;
      x2.c_2.U(result);
      List beacons = (List)this.value;
      ResourceListViewModel viewModel = this.viewModel;
      // Only an emission that arrives while the selection is still null writes anything. An empty
      // result stores an empty list, which ends seeding.
      if (viewModel.selectedBeacons.d() == null) {
         Collection filtered = (Collection)(new ArrayList());

         for(Iterator iterator = ((Iterable)beacons).iterator(); iterator.hasNext();) {
            Object item = iterator.next();
            if (((Beacon2)item).getDisplayType() == viewModel.getDisplayType()) {
               filtered.add(item);
            }
         }

         viewModel.selectedBeacons.e(filtered);
      }

      return xd.o_2.a;
   }
}
