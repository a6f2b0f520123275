package app.map;

import com.google.android.gms.maps.model.LatLng;

import fields.FieldFeature;
import app.beacon3.Field;
import app.beacon3.Geometry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/* compiled from: MapViewModel.kt */
@de.e_2(c = "de.mimetro.active.gui.main.map.MapViewModel$allFields$2$2", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class FieldListCombiner extends de.h_2 implements ke.q_2 {
    public List L$0;
    public List L$1;
    public final MapViewModel this$0;

    public FieldListCombiner(MapViewModel mapViewModel, be.d_2<? super FieldListCombiner> continuation) {
        super(3, (be.d_2) continuation);
        this.this$0 = mapViewModel;
    }

    // The first list holds the fields and the second holds group-name strings. Both are stored on
    // a new instance before o runs.
    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        List list2 = (List) obj2;
        be.d_2 continuation = (be.d_2) obj3;
        FieldListCombiner combiner = new FieldListCombiner(this.this$0, continuation);
        combiner.L$0 = list;
        combiner.L$1 = list2;
        return combiner.o(xd.o_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ce.a_2 suspended = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(obj);
        List list = this.L$0;
        List list2 = this.L$1;

        Iterable allFields = list;
        ArrayList arrayList = new ArrayList();
        // Fields without geometry are dropped, so the output can be shorter than the input. The
        // remaining fields keep their order.
        for (Object obj2 : allFields) {
            if (((Field) obj2).geometry != null) {
                arrayList.add(obj2);
            }
        }
        ArrayList arrayList2 = new ArrayList(yd.m_2.V0(arrayList));
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Field field = (Field) it.next();
            String str2 = field.groupName;
            // Fields without a group are matched against the localized fallback name.
            boolean z = str2 == null ? !list2.contains(this.this$0.context.getString(2131886294)) : !yd.s_2.c1(list2, str2);
            FieldFeature.Companion.getClass();
            z2.j_2 mapFeatureConfig = new z2.j_2();
            mapFeatureConfig.B = true;
            Geometry geometry = field.geometry;
            // Only polygons supply points. Any other geometry leaves the point list empty.
            if (geometry instanceof Geometry.Polygon) {
                Geometry.Polygon polygon = (Geometry.Polygon) geometry;
                Iterable outerRing = polygon.outer;
                ArrayList arrayList3 = new ArrayList(yd.m_2.V0(outerRing));
                Iterator it2 = outerRing.iterator();
                while (it2.hasNext()) {
                    Geometry.Coordinate coordinate = (Geometry.Coordinate) it2.next();
                    le.i_2.f(coordinate, "<this>");
                    arrayList3.add(new LatLng(coordinate.latitude, coordinate.longitude));
                }
                Iterator it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    mapFeatureConfig.t.add((LatLng) it3.next());
                }
                // Each hole becomes its own LatLng list in u, kept separate from the outer points
                // in t.
                for (List list3 : polygon.holes) {
                    Iterable hole = list3;
                    ArrayList arrayList4 = new ArrayList(yd.m_2.V0(hole));
                    Iterator it4 = hole.iterator();
                    while (it4.hasNext()) {
                        Geometry.Coordinate holeCoordinate = (Geometry.Coordinate) it4.next();
                        le.i_2.f(holeCoordinate, "<this>");
                        arrayList4.add(new LatLng(holeCoordinate.latitude, holeCoordinate.longitude));
                    }
                    ArrayList arrayList5 = new ArrayList();
                    Iterator it5 = arrayList4.iterator();
                    while (it5.hasNext()) {
                        arrayList5.add((LatLng) it5.next());
                    }
                    mapFeatureConfig.u.add(arrayList5);
                }
            }
            List<LatLng> points = mapFeatureConfig.t;
            le.i_2.e(points, "getPoints(...)");
            // The marker position is the plain mean of the outer-ring vertices, not an area
            // centroid. For example, (0,0), (0,2), (2,2), (2,0) gives (1,1). A ring that repeats
            // its first vertex counts that vertex twice.
            double[] polygonCenterTmp = new double[2];
            int i = 0;
            polygonCenterTmp[0] = 0.0d;
            polygonCenterTmp[1] = 0.0d;
            int size = points.size();
            for (int i2 = 0; i2 < size; i2++) {
                polygonCenterTmp[0] = polygonCenterTmp[0] + points.get(i2).latitude;
                polygonCenterTmp[1] = polygonCenterTmp[1] + points.get(i2).longitude;
            }
            // With no points, both sums divide 0.0 by 0 and give NaN.
            while (i < 2) {
                polygonCenterTmp[i] = polygonCenterTmp[i] / ((double) points.size());
                i++;
            }
            arrayList2.add(new FieldFeature(new LatLng(polygonCenterTmp[0], polygonCenterTmp[1]), mapFeatureConfig, field, z));
        }
        return arrayList2;
    }
}
