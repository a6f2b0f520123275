package app.data.dao;

import app.api.coroutines.ResultMapper;
import app.beacon3.Geometry;
import app.db.entity.DbField;
import app.storage.FieldDao;
import com.google.android.gms.internal.measurement.x7_2;
import core.model.CoreField;
import de.mimetro.api.field.model.ApiGeometry;
import de.mimetro.api.field.model.GeometryMapper;
import gd.k_2;
import id.s_2;
import id.y_2;
import n4.u0_2;
import prefs.PreferencesStore;
import wc.n_2;
import xd.h_2;
import yd.d0_2;
import yd.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps fields in the database and their last update time in preferences.
 */
public final class FieldsStoreImpl implements FieldsStore {
    private static final String FIELDS_LAST_UPDATE_DATE = "fieldsLastUpdateDate";
    public static final Companion Companion = new Companion();
    public final FieldDao fieldDao;
    public final PreferencesStore preferences;

    public FieldsStoreImpl(FieldDao fieldDao, PreferencesStore preferences) {
        this.fieldDao = fieldDao;
        this.preferences = preferences;
    }

    public static final class Companion {
    }

    @Override // app.data.dao.FieldsStore
    public void setFieldsLastUpdateDate(long timestamp) {
        this.preferences.putLong(FIELDS_LAST_UPDATE_DATE, timestamp);
    }

    /**
     * Emits 0 until a timestamp has been stored.
     */
    @Override // app.data.dao.FieldsStore
    public n_2<Long> getFieldsLastUpdateDate() {
        return this.preferences.observeLong(FIELDS_LAST_UPDATE_DATE, 0L);
    }

    /**
     * Each list emitted by the DAO is converted to domain fields by FieldDbToDomainMapper.
     */
    @Override // app.data.dao.FieldsStore
    public y_2 observeFields() {
        k_2 dbFields = this.fieldDao.observeAll();
        s_2 obsDbFields = new s_2<>(dbFields);
        return new y_2<>(obsDbFields, new ResultMapper(FieldDbToDomainMapper.INSTANCE, 2));
    }

    /**
     * Every field is converted before the single insert; a non-polygon geometry throws inside the
     * loop, so nothing from the list is inserted.
     */
    @Override // app.data.dao.FieldsStore
    public void saveFields(List<CoreField> coreFieldList) {
        le.i_2.f(coreFieldList, "coreFieldList");
        ArrayList dbFields = new ArrayList(m_2.V0(coreFieldList));
        for (CoreField coreField : coreFieldList) {
            le.i_2.f(coreField, "coreField");
            String str = coreField.id;
            String str2 = coreField.name;
            Geometry geometry = coreField.geometry;
            Map geometryMap;
            // A field without geometry is stored with a null map.
            if (geometry != null) {
                // Only polygons are supported; any other geometry type throws.
                if (!(geometry instanceof Geometry.Polygon)) {
                    throw new x7_2();
                }
                Geometry.Polygon pPolygon = (Geometry.Polygon) geometry;
                Iterable coordinates = pPolygon.coordinates;
                ArrayList exterior = new ArrayList(m_2.V0(coordinates));
                // Domain coordinates are first copied into API coordinates, then into plain lists
                // below.
                for (Geometry.Coordinate it : (Iterable<Geometry.Coordinate>) coordinates) {
                    exterior.add(new ApiGeometry.Coordinate(it.latitude, it.longitude));
                }
                Iterable holes = pPolygon.holes;
                ArrayList apiHoles = new ArrayList(m_2.V0(holes));
                Iterator holeIterator = holes.iterator();
                while (holeIterator.hasNext()) {
                    Iterable hole = (List) holeIterator.next();
                    ArrayList apiHole = new ArrayList(m_2.V0(hole));
                    for (Geometry.Coordinate it3 : (Iterable<Geometry.Coordinate>) hole) {
                        apiHole.add(new ApiGeometry.Coordinate(it3.latitude, it3.longitude));
                    }
                    apiHoles.add(apiHole);
                }
                ApiGeometry.Polygon apiPolygon = new ApiGeometry.Polygon(exterior, apiHoles);
                GeometryMapper.INSTANCE.getClass();
                // The keys "type" and "coordinates" must match what FieldDbToDomainMapper reads
                // back.
                h_2[] pairs = new h_2[2];
                pairs[0] = new h_2<>("type", "Polygon");
                List[] listArr = new List[1];
                Iterable apiCoordinates = apiPolygon.coordinates;
                ArrayList exteriorRing = new ArrayList(m_2.V0(apiCoordinates));
                for (ApiGeometry.Coordinate it4 : (Iterable<ApiGeometry.Coordinate>) apiCoordinates) {
                    // GeoJSON order is longitude then latitude, e.g. latitude 52.5, longitude 13.4
                    // becomes [13.4, 52.5].
                    exteriorRing.add(u0_2.U(new Double[]{Double.valueOf(it4.getLongitude()), Double.valueOf(it4.getLatitude())}));
                }
                listArr[0] = exteriorRing;
                // GeoJSON polygon: exterior ring first, then the holes
                List rings = u0_2.X(listArr);
                Iterable apiPolygonHoles = apiPolygon.holes;
                ArrayList holeRings = new ArrayList(m_2.V0(apiPolygonHoles));
                Iterator it5 = apiPolygonHoles.iterator();
                while (it5.hasNext()) {
                    Iterable apiHoleCoordinates = (List) it5.next();
                    ArrayList holeRing = new ArrayList(m_2.V0(apiHoleCoordinates));
                    for (ApiGeometry.Coordinate it6 : (Iterable<ApiGeometry.Coordinate>) apiHoleCoordinates) {
                        // Hole rings use the same longitude, latitude order as the exterior ring.
                        holeRing.add(u0_2.U(new Double[]{Double.valueOf(it6.getLongitude()), Double.valueOf(it6.getLatitude())}));
                    }
                    holeRings.add(holeRing);
                }
                rings.addAll(holeRings);
                pairs[1] = new h_2<>("coordinates", rings);
                geometryMap = d0_2.Q0(pairs);
            } else {
                geometryMap = null;
            }
            dbFields.add(new DbField(str, str2, geometryMap, coreField.farmableAreaInHa, coreField.number, coreField.cropName, coreField.cropAbbreviation, coreField.cropHexColor));
        }
        this.fieldDao.insertAll(dbFields);
    }
}
