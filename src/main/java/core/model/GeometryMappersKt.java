/*
 * Converts an API geometry into the core Geometry.Polygon. Only the ApiGeometry.Polygon variant is
 * accepted. The outer ring's coordinates are copied point by point into new Geometry.Coordinate
 * objects in their original order. Each hole ring is converted the same way into its own new list,
 * keeping the order of the holes.
 */
package core.model;

import app.beacon3.Geometry;

import kotlin.NoWhenBranchMatchedException;

import de.mimetro.api.field.model.ApiGeometry;

import java.util.ArrayList;
import java.util.List;

public final class GeometryMappersKt {
    public static final Geometry.Polygon toCoreGeometry(ApiGeometry apiGeometry) {
        ApiGeometry.Polygon polygon;
        // Any other variant, and null as well since instanceof fails for it, throws
        // NoWhenBranchMatchedException.
        if (!(apiGeometry instanceof ApiGeometry.Polygon)) {
            throw new NoWhenBranchMatchedException();
        }

        polygon = (ApiGeometry.Polygon) apiGeometry;

        Iterable<ApiGeometry.Coordinate> coordinates = polygon.getCoordinates();
        // Capacity hint: the collection's size, or 10 when the iterable is not a Collection.
        int length = kotlin.collections.CollectionsKt.collectionSizeOrDefault(coordinates, 10);

        List corePolygon = new ArrayList(length);
        for (ApiGeometry.Coordinate coordinate : coordinates) {
            double latitude = coordinate.getLatitude();
            corePolygon.add(new Geometry.Coordinate(latitude, coordinate.getLongitude()));
        }

        Iterable holeList = polygon.getHoles();
        length = kotlin.collections.CollectionsKt.collectionSizeOrDefault(holeList, 10);

        List coreHoles = new ArrayList(length);
        // Example: two holes of four points each produce two lists of four coordinates. An element
        // that is not an ApiGeometry.Coordinate throws ClassCastException.
        for (List list : (Iterable<List>) holeList) {
            length = kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) list, 10);

            List holes = new ArrayList(length);

            for (ApiGeometry.Coordinate coordinate : (Iterable<ApiGeometry.Coordinate>)list) {
                holes.add(new Geometry.Coordinate(coordinate.getLatitude(), coordinate.getLongitude()));
            }
            coreHoles.add(holes);
        }

        return new Geometry.Polygon(corePolygon, coreHoles);
    }
}
