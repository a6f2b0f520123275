/*
 * Turns a list of fields and a list of name strings into one PolygonClusterItem per field that has
 * geometry, keeping input order. invoke puts both lists on a fresh instance and runs invokeSuspend
 * at once, and invokeSuspend never suspends. For each field it builds a clickable PolygonOptions
 * from the polygon's outer ring and holes. It averages the outer points into a center and flags
 * the item when the field's name is missing from the name list. The captured MapViewModel supplies
 * the context used for the string lookup when fieldName is null.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import app.map.cluster.PolygonClusterItem;
import app.beacon3.Field;
import app.beacon3.Geometry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: MapViewModel.kt */
@DebugMetadata(c = "de.mimetro.active.gui.main.map.MapViewModel$allFields$2$2", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class FieldListCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke before invokeSuspend reads them: L$0 holds the fields and L$1 the names to
    // match against.
    public List L$0;
    public List L$1;
    public final MapViewModel this$0;

    public FieldListCombiner(MapViewModel mapViewModel, Continuation<? super FieldListCombiner> continuation) {
        super(3, (Continuation) continuation);
        this.this$0 = mapViewModel;
    }

    // The first list holds the fields and the second holds group-name strings. Both are stored on
    // a new instance before invokeSuspend runs.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        List list2 = (List) obj2;
        Continuation continuation = (Continuation) obj3;
        FieldListCombiner combiner = new FieldListCombiner(this.this$0, continuation);
        combiner.L$0 = list;
        combiner.L$1 = list2;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = this.L$0;
        List list2 = this.L$1;

        // Fields whose geometry is null are dropped and produce no item, so the result can be
        // shorter than the input.
        Iterable allFields = list;
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : allFields) {
            if (((Field) obj2).geometry != null) {
                arrayList.add(obj2);
            }
        }
        // Sized to the filtered count, because exactly one item is added per remaining field.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Field field = (Field) it.next();
            // z is true when the name is absent from the second list, so an empty second list
            // flags every field.
            String str2 = field.fieldName;
            // Fields without a group are matched against the localized fallback name.
            boolean z = str2 == null ? !list2.contains(this.this$0.context.getString(2131886294)) : !CollectionsKt.contains(list2, str2);
            PolygonClusterItem.Companion.getClass();
            // Each item gets its own PolygonOptions, and a geometry other than Geometry.Polygon
            // leaves it with no points.
            PolygonOptions mapFeatureConfig = new PolygonOptions();
            mapFeatureConfig.clickable(true);
            Geometry geometry = field.geometry;
            if (geometry instanceof Geometry.Polygon) {
                Geometry.Polygon polygon = (Geometry.Polygon) geometry;
                Iterable outerRing = polygon.coordinates;
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(outerRing, 10));
                Iterator it2 = outerRing.iterator();
                while (it2.hasNext()) {
                    Geometry.Coordinate coordinate = (Geometry.Coordinate) it2.next();
                    Intrinsics.checkNotNullParameter(coordinate, "<this>");
                    arrayList3.add(new LatLng(coordinate.latitude, coordinate.longitude));
                }
                // The converted outer ring is added point by point in ring order, so a repeated
                // closing point is kept and also counts toward the center.
                Iterator it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    mapFeatureConfig.add((LatLng) it3.next());
                }
                // Each hole becomes its own LatLng list in holes, kept separate from the outer points
                // in points.
                for (List list3 : polygon.holes) {
                    Iterable hole = list3;
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(hole, 10));
                    Iterator it4 = hole.iterator();
                    while (it4.hasNext()) {
                        Geometry.Coordinate holeCoordinate = (Geometry.Coordinate) it4.next();
                        Intrinsics.checkNotNullParameter(holeCoordinate, "<this>");
                        arrayList4.add(new LatLng(holeCoordinate.latitude, holeCoordinate.longitude));
                    }
                    ArrayList arrayList5 = new ArrayList();
                    Iterator it5 = arrayList4.iterator();
                    while (it5.hasNext()) {
                        arrayList5.add((LatLng) it5.next());
                    }
                    mapFeatureConfig.addHole(arrayList5);
                }
            }
            // getPoints holds only the outer ring, so holes never shift the computed center.
            List<LatLng> points = mapFeatureConfig.getPoints();
            Intrinsics.checkNotNullExpressionValue(points, "getPoints(...)");
            double[] polygonCenterTmp = new double[2];
            int i = 0;
            polygonCenterTmp[0] = 0.0d;
            polygonCenterTmp[1] = 0.0d;
            // The center is the plain mean of the outer points, not an area centroid: for (10,20),
            // (12,24) and (14,22) the sums 36 and 66 divided by 3 give (12,22).
            int size = points.size();
            for (int i2 = 0; i2 < size; i2++) {
                polygonCenterTmp[0] = polygonCenterTmp[0] + points.get(i2).latitude;
                polygonCenterTmp[1] = polygonCenterTmp[1] + points.get(i2).longitude;
            }
            // With no points, as for non-polygon geometry, both sums of 0.0 are divided by 0 and
            // the center becomes NaN.
            while (i < 2) {
                polygonCenterTmp[i] = polygonCenterTmp[i] / ((double) points.size());
                i++;
            }
            // The item carries the center, the options, the field itself and the flag from the
            // name check.
            arrayList2.add(new PolygonClusterItem(new LatLng(polygonCenterTmp[0], polygonCenterTmp[1]), mapFeatureConfig, field, z));
        }
        return arrayList2;
    }
}
