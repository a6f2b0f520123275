/*
 * Converts a backend position response into CorePosition points and returns them sorted. Each
 * entry contributes the getTime() value of its event time plus its GPS latitude and longitude. The
 * list is then ordered with SortComparator(1) and copied into a mutable list for the caller.
 */
package app.api.coroutines;

import app.sorting.SortComparator;

import core.model.CorePosition;

import de.mimetro.api.device.model.ApiGpsPosition;
import de.mimetro.api.device.model.ApiPosition;
import de.mimetro.api.device.model.ApiPositions;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class PositionsMapper extends Lambda implements Function1 {
   public static final PositionsMapper INSTANCE = new PositionsMapper();

   public PositionsMapper() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      ApiPositions apiPositions = (ApiPositions) value;
      Iterable positions = apiPositions.getPositions();
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
      for (ApiPosition apiPosition : (Iterable<ApiPosition>) positions) {
         // A null event time or GPS position throws here and fails the whole conversion.
         long eventTime = apiPosition.getEventTime().getTime();
         ApiGpsPosition gps = apiPosition.getGpsPosition();
         double lat = gps.getLatitude();
         double lng = gps.getLongitude();
         list.add(new CorePosition(eventTime, lat, lng));
      }

      // sortedWith returns a new sorted list that keeps equal elements in input order;
      // toMutableList copies it so callers may change the result.
      return CollectionsKt.toMutableList(CollectionsKt.sortedWith(list, new SortComparator(1)));
   }
}
