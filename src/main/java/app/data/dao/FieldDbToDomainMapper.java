/*
 * Function that converts stored field rows into CoreField domain objects;
 * FieldsStoreImpl.observeFields applies it to each list the DAO emits. A row's geometry is kept as
 * a GeoJSON-style map. That map is parsed through GeometryMapper into an ApiGeometry and then into
 * a core polygon. Every other column is copied across unchanged, and the output holds one
 * CoreField per row in input order.
 */
package app.data.dao;

import app.beacon3.Geometry;
import app.db.entity.DbField;
import core.model.CoreField;
import core.model.GeometryMappersKt;
import de.mimetro.api.field.model.ApiGeometry;
import de.mimetro.api.field.model.GeometryJson;
import de.mimetro.api.field.model.GeometryMapper;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FieldDbToDomainMapper extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final FieldDbToDomainMapper INSTANCE = new FieldDbToDomainMapper();

    public FieldDbToDomainMapper() {
        super(1);
    }

    @Override // ke.l
    public final Object invoke(Object obj) {
        List<DbField> dbFieldList = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dbFieldList, "dbFieldList");
        // collectionSizeOrDefault gives the input's size as the capacity, or 10 when the input is
        // not a Collection.
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(dbFieldList, 10));
        for (DbField dbField : dbFieldList) {
            String str = dbField.fieldId;
            String str2 = dbField.name;
            // The polygon stays null when the row has no geometry map, when "type" is not a
            // String, when "coordinates" is not a List, or when the parser returns null. In all
            // these cases the field is still emitted, only without a shape.
            Geometry.Polygon polygon = null;
            Map<String, Object> map = dbField.geometry;
            if (map != null) {
                GeometryMapper geometryMapper = GeometryMapper.INSTANCE;
                geometryMapper.getClass();
                Object typeValue = map.get("type");
                String value = typeValue instanceof String ? (String) typeValue : null;
                ApiGeometry apiGeometry = null;
                if (value != null) {
                    Object coordinatesValue = map.get("coordinates");
                    List value2 = coordinatesValue instanceof List ? (List) coordinatesValue : null;
                    if (value2 != null) {
                        apiGeometry = geometryMapper.fromJson$api_release(new GeometryJson(value, value2));
                    }
                }
                if (apiGeometry != null) {
                    polygon = GeometryMappersKt.toCoreGeometry(apiGeometry);
                }
            }
            destination.add(new CoreField(str, str2, polygon, dbField.farmableAreaInHa, dbField.number, dbField.cropName, dbField.cropAbbreviation, dbField.cropHexColor));
        }
        return destination;
    }
}
