/*
 * Turns a backend machine list into MachineItem rows in two passes. The first keeps entries that
 * are explicitly not archived and have an id. The second converts each survivor in input order,
 * replacing a null name with an empty string.
 */
package app.api.coroutines;

import app.beacon3.MachineItem;

import de.mimetro.api.machine.model.ApiMachine;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MachineFilter extends Lambda implements Function1 {
   public static final MachineFilter INSTANCE = new MachineFilter();

   public MachineFilter() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      Iterable response = (List) value;
      ArrayList filtered = new ArrayList<>();
      for (Object element : response) {
         ApiMachine machine = (ApiMachine) element;
         // Only Boolean.FALSE passes, so a null archived flag drops the machine just as true does.
         if (Boolean.FALSE.equals(machine.getArchived()) && machine.getId() != null) {
            filtered.add(element);
         }
      }

      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
      for (ApiMachine machine : (ArrayList<ApiMachine>) filtered) {
         String id = machine.getId();
         String name = "";
         if (id == null) {
            id = "";
         }

         // For example, a machine with id "7" and no name becomes an item named "".
         String machineName = machine.getName();
         if (machineName != null) {
            name = machineName;
         }

         String imagePath = machine.getImagePath();
         // The image path and active flag pass through unchanged, null included.
         list.add(new MachineItem(id, name, imagePath, machine.getActive()));
      }

      return list;
   }
}
