/*
 * Keeps fields in the database through FieldDao and their last-sync time in preferences.
 * saveFields converts each CoreField into a DbField whose geometry is a GeoJSON-style map.
 * observeFields turns the DAO's Flowable into an Observable and maps each emitted list back with
 * FieldDbToDomainMapper. Both directions must therefore agree on the map layout: a "type" key and
 * a "coordinates" list of rings, where each ring is a list of [longitude, latitude] pairs.
 */
package app.data.dao;

import app.api.coroutines.ResultMapper;
import app.beacon3.Geometry;
import app.db.entity.DbField;
import app.storage.FieldDao;
import kotlin.NoWhenBranchMatchedException;
import core.model.CoreField;
import de.mimetro.api.field.model.ApiGeometry;
import de.mimetro.api.field.model.GeometryMapper;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;
import io.reactivex.internal.operators.observable.ObservableMap;
import kotlin.collections.CollectionsKt;
import prefs.PreferencesStore;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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

    @Override // app.data.dao.FieldsStore
    public Observable<Long> getFieldsLastUpdateDate() {
        // Emits 0 until setFieldsLastUpdateDate has stored a value, then each value as it is
        // written.
        return this.preferences.observeLong(FIELDS_LAST_UPDATE_DATE, 0L);
    }

    @Override // app.data.dao.FieldsStore
    public ObservableMap observeFields() {
        Flowable dbFields = this.fieldDao.observeAll();
        // The DAO's Flowable is adapted to an Observable to match the FieldsStore return type;
        // each emitted row list is then mapped with FieldDbToDomainMapper.
        ObservableFromPublisher obsDbFields = new ObservableFromPublisher<>(dbFields);
        return new ObservableMap<>(obsDbFields, new ResultMapper(FieldDbToDomainMapper.INSTANCE, 2));
    }

    @Override // app.data.dao.FieldsStore
    public void saveFields(List<CoreField> coreFieldList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coreFieldList, "coreFieldList");
        // Every CoreField yields exactly one DbField, and all non-geometry columns are copied
        // unchanged.
        ArrayList dbFields = new ArrayList(CollectionsKt.collectionSizeOrDefault(coreFieldList, 10));
        for (CoreField coreField : coreFieldList) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coreField, "coreField");
            String str = coreField.id;
            String str2 = coreField.name;
            Geometry geometry = coreField.geometry;
            Map geometryMap;
            if (geometry != null) {
                // Polygon is the only geometry handled. Any other Geometry subtype throws
                // NoWhenBranchMatchedException, which aborts the whole save before insertAll runs.
                if (!(geometry instanceof Geometry.Polygon)) {
                    throw new NoWhenBranchMatchedException();
                }
                Geometry.Polygon pPolygon = (Geometry.Polygon) geometry;
                // The core polygon is first copied into ApiGeometry form coordinate by coordinate,
                // for the exterior and for each hole, and then serialised into a map below.
                Iterable coordinates = pPolygon.coordinates;
                ArrayList exterior = new ArrayList(CollectionsKt.collectionSizeOrDefault(coordinates, 10));
                for (Geometry.Coordinate it : (Iterable<Geometry.Coordinate>) coordinates) {
                    exterior.add(new ApiGeometry.Coordinate(it.latitude, it.longitude));
                }
                Iterable holes = pPolygon.holes;
                ArrayList apiHoles = new ArrayList(CollectionsKt.collectionSizeOrDefault(holes, 10));
                Iterator holeIterator = holes.iterator();
                while (holeIterator.hasNext()) {
                    Iterable hole = (List) holeIterator.next();
                    ArrayList apiHole = new ArrayList(CollectionsKt.collectionSizeOrDefault(hole, 10));
                    for (Geometry.Coordinate it3 : (Iterable<Geometry.Coordinate>) hole) {
                        apiHole.add(new ApiGeometry.Coordinate(it3.latitude, it3.longitude));
                    }
                    apiHoles.add(apiHole);
                }
                ApiGeometry.Polygon apiPolygon = new ApiGeometry.Polygon(exterior, apiHoles);
                GeometryMapper.INSTANCE.getClass();
                // Example: a triangle with no holes becomes {type=Polygon,
                // coordinates=[[[lon1,lat1],[lon2,lat2],[lon3,lat3]]]}, where a single ring list
                // holds the exterior.
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<>("type", "Polygon");
                List[] listArr = new List[1];
                Iterable apiCoordinates = apiPolygon.getCoordinates();
                ArrayList exteriorRing = new ArrayList(CollectionsKt.collectionSizeOrDefault(apiCoordinates, 10));
                for (ApiGeometry.Coordinate it4 : (Iterable<ApiGeometry.Coordinate>) apiCoordinates) {
                    // Longitude is placed before latitude, the reverse of the argument order of
                    // the ApiGeometry.Coordinate constructor above.
                    exteriorRing.add(CollectionsKt.listOf(new Double[]{Double.valueOf(it4.getLongitude()), Double.valueOf(it4.getLatitude())}));
                }
                listArr[0] = exteriorRing;
                // GeoJSON polygon: exterior ring first, then the holes
                List rings = CollectionsKt.mutableListOf(listArr);
                // Hole rings are built the same way as the exterior and appended to rings. That is
                // why rings comes from mutableListOf, since a fixed-size list would reject addAll.
                Iterable apiPolygonHoles = apiPolygon.getHoles();
                ArrayList holeRings = new ArrayList(CollectionsKt.collectionSizeOrDefault(apiPolygonHoles, 10));
                Iterator it5 = apiPolygonHoles.iterator();
                while (it5.hasNext()) {
                    Iterable apiHoleCoordinates = (List) it5.next();
                    ArrayList holeRing = new ArrayList(CollectionsKt.collectionSizeOrDefault(apiHoleCoordinates, 10));
                    for (ApiGeometry.Coordinate it6 : (Iterable<ApiGeometry.Coordinate>) apiHoleCoordinates) {
                        holeRing.add(CollectionsKt.listOf(new Double[]{Double.valueOf(it6.getLongitude()), Double.valueOf(it6.getLatitude())}));
                    }
                    holeRings.add(holeRing);
                }
                rings.addAll(holeRings);
                pairs[1] = new Pair<>("coordinates", rings);
                geometryMap = MapsKt.mapOf(pairs);
            } else {
                // A field without geometry is stored with a null map, which FieldDbToDomainMapper
                // reads back as a null polygon.
                geometryMap = null;
            }
            dbFields.add(new DbField(str, str2, geometryMap, coreField.farmableAreaInHa, coreField.number, coreField.cropName, coreField.cropAbbreviation, coreField.cropHexColor));
        }
        // All rows go to the DAO in one insertAll call, made only after every field has converted,
        // so a conversion failure inserts nothing.
        this.fieldDao.insertAll(dbFields);
    }
}
