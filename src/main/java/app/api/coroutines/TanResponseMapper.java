/*
 * Converts a Tan response into domain objects by applying doDomain to each device entry. It is
 * stateless, shared through INSTANCE, and keeps the response order; an empty device list gives an
 * empty result.
 */
package app.api.coroutines;

import de.mimetro.activecore.data.api.model.ApiTanExtensionKt;
import de.mimetro.api.device.model.ApiTan;
import de.mimetro.api.device.model.ApiTanResponse;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TanResponseMapper extends Lambda implements Function1 {
   public static final TanResponseMapper INSTANCE = new TanResponseMapper();

   public TanResponseMapper() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      ApiTanResponse it = (ApiTanResponse) value;
      Iterable devices = it.getDevices();
      // Presized to the collection's size, or to 10 for an iterable that is not a Collection.
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(devices, 10));
      for (ApiTan tan : (Iterable<ApiTan>) devices) {
         list.add(ApiTanExtensionKt.doDomain(tan));
      }

      return list;
   }
}
