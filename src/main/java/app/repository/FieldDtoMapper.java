/*
 * Maps a list of API field records to CoreField values in two passes. The first pass copies each
 * record, puts an empty string in place of a missing name, and takes the crop name, abbreviation
 * and colour from the current crop when there is one. The second pass rebuilds every field with
 * its polygon outline and holes simplified by simplifyPolyline. Order is kept, and an empty input
 * gives an empty list.
 */
package app.repository;

import kotlin.NoWhenBranchMatchedException;

import de.mimetro.api.field.model.ApiField;
import de.mimetro.api.field.model.ApiGeometry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import core.model.CoreField;
import core.model.GeometryMappersKt;
import app.geo.PolylineKt;
import app.beacon3.Geometry;

public final class FieldDtoMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final FieldDtoMapper INSTANCE = new FieldDtoMapper();

    public FieldDtoMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Iterable apiFields = (List) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiFields, "it");
        // collectionSizeOrDefault sizes the list to the input's size when the input is a
        // Collection, and to 10 otherwise.
        ArrayList fields = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(apiFields, 10));
        Iterator iterator = apiFields.iterator();
        while (iterator.hasNext()) {
            ApiField field = (ApiField) iterator.next();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "apiField");
            String id = field.getId();
            String name = field.getName();
            // Example: a record with a null name and no current crop becomes CoreField(id, "",
            // geometry, area, number, null, null, null).
            if (name == null) {
                name = "";
            }
            ApiGeometry apiGeometry = field.getGeometry();
            // The geometry stays null when the record has none; otherwise toCoreGeometry converts
            // it to a polygon.
            Geometry.Polygon geometry = apiGeometry != null ? GeometryMappersKt.toCoreGeometry(apiGeometry) : null;
            Float farmableAreaInHa = field.getFarmableAreaInHa();
            String number = field.getNumber();
            // getCurrentCrop() is read once for each crop property, and each property is null when
            // the field has no current crop.
            ApiField.ApiCurrentCrop currentCrop = field.getCurrentCrop();
            String cropName = currentCrop != null ? currentCrop.getName() : null;
            ApiField.ApiCurrentCrop cropForAbbreviation = field.getCurrentCrop();
            String cropAbbreviation = cropForAbbreviation != null ? cropForAbbreviation.getAbbrFruit() : null;
            ApiField.ApiCurrentCrop cropForColour = field.getCurrentCrop();
            String cropHexColor = null;
            if (cropForColour != null) {
                cropHexColor = cropForColour.getColour();
            }
            fields.add(new CoreField(id, name, geometry, farmableAreaInHa, number, cropName, cropAbbreviation, cropHexColor));
        }

        // Simplify the outline and the holes of every field polygon.
        ArrayList simplifiedFields = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(fields, 10));
        for (CoreField field : (ArrayList<CoreField>) fields) {
            Geometry geometry = field.geometry;
            Geometry.Polygon simplified;
            if (geometry != null) {
                // Only polygons are handled; any other Geometry subtype aborts the whole mapping
                // with NoWhenBranchMatchedException.
                if (!(geometry instanceof Geometry.Polygon)) {
                    throw new NoWhenBranchMatchedException();
                }
                Geometry.Polygon polygon = (Geometry.Polygon) geometry;
                ArrayList outline = PolylineKt.simplifyPolyline(polygon.coordinates);
                Iterable holes = polygon.holes;
                ArrayList simplifiedHoles = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(holes, 10));
                // Each hole ring is simplified on its own and keeps its position in the hole list.
                for (List hole : (Iterable<List>) holes) {
                    simplifiedHoles.add(PolylineKt.simplifyPolyline(hole));
                }
                simplified = new Geometry.Polygon(outline, simplifiedHoles);
            } else {
                simplified = null;
            }
            Float farmableAreaInHa = field.farmableAreaInHa;
            String number = field.number;
            String cropName = field.cropName;
            String cropAbbreviation = field.cropAbbreviation;
            String cropHexColor = field.cropHexColor;
            String id = field.id;
            // id and name must be non-null here and these checks throw on null, while the other
            // properties are copied without checks.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
            String name = field.name;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
            simplifiedFields.add(new CoreField(id, name, simplified, farmableAreaInHa, number, cropName, cropAbbreviation, cropHexColor));
        }
        return simplifiedFields;
    }
}
