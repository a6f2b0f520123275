/*
 * Geodesic helpers for latitude/longitude data. `haversineDistance` gives the distance in metres
 * between two points on a sphere. `containsPoint` decides whether a position lies inside a polygon
 * by counting edges that lie south of it. `simplifyPolyline` thins a polyline and measures each
 * deviation with the same haversine formula, repeated inline for the projected point.
 */
package app.geo;

import core.model.CorePosition;

import app.beacon3.Geometry;
import app.collections.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

public final class PolylineKt {

    /** Great-circle distance in metres between two coordinates (haversine formula). */
    public static final double haversineDistance(Geometry.Coordinate coordinate, Geometry.Coordinate coordinate2) {
        double lat1 = Math.toRadians(coordinate.latitude);
        double lon1 = Math.toRadians(coordinate.longitude);
        double lat2 = Math.toRadians(coordinate2.latitude);
        // Only the longitude difference is needed, so its sign does not matter. For example, two
        // equator points 1° apart give an angle of about 0.017453 rad, times 2 × 6371009 / 2,
        // which is roughly 111195 m.
        double deltaLon = lon1 - Math.toRadians(coordinate2.longitude);
        double sin = Math.sin((lat1 - lat2) * 0.5d);
        double sin2 = Math.sin(deltaLon * 0.5d);
        double weighted = Math.cos(lat1) * (sin2 * sin2);
        // 6371009.0 is the sphere radius in metres. The asin result is half the central angle,
        // hence the factor of 2.
        return Math.asin(Math.sqrt(Math.cos(lat2) * weighted + sin * sin)) * 2 * 6371009.0d;
    }

    /** Whether the position lies inside the polygon, counting crossings of its geodesic edges (even-odd rule). */
    public static final boolean containsPoint(CorePosition corePosition, List<Geometry.Coordinate> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        int size = list.size();
        // An empty polygon contains nothing.
        if (size == 0) {
            return false;
        }
        double lat = Math.toRadians(corePosition.latitude);
        double lon = Math.toRadians(corePosition.longitude);
        // Starting from the last vertex makes the first edge checked the closing edge from the
        // last vertex to the first.
        Geometry.Coordinate coordinate = list.get(size - 1);
        double prevLat = Math.toRadians(coordinate.latitude);
        double prevLon = Math.toRadians(coordinate.longitude);
        int crossings = 0;
        for (Geometry.Coordinate next : list) {
            double lonOffset = lon - prevLon;
            if (!(lonOffset >= -3.141592653589793d) || !(lonOffset < 3.141592653589793d)) {
                // Wraps the offset into [-π, π). For example, 3π/2 becomes ((5π/2 mod 2π) + 2π)
                // mod 2π − π = −π/2.
                lonOffset = ((lonOffset - -3.141592653589793d) % 6.283185307179586d + 6.283185307179586d) % 6.283185307179586d + -3.141592653589793d;
            }
            // A position exactly on a vertex counts as inside.
            if (lat == prevLat && lonOffset == 0.0d) {
                return true;
            }
            double nextLat = Math.toRadians(next.latitude);
            double nextLon = Math.toRadians(next.longitude);
            double edgeLon = nextLon - prevLon;
            // The edge's longitude span is wrapped the same way, so an edge crossing the
            // antimeridian is treated as its short way round.
            if (!(edgeLon >= -3.141592653589793d) || !(edgeLon < 3.141592653589793d)) {
                edgeLon = ((edgeLon - -3.141592653589793d) % 6.283185307179586d + 6.283185307179586d) % 6.283185307179586d + -3.141592653589793d;
            }
            boolean crosses;
            // An edge is considered only if the point's longitude lies in the half-open range
            // [min(0, edgeLon), max(0, edgeLon)). The half-open range means a vertex shared by two
            // edges is counted once, and an edge with edgeLon = 0 never counts. Points at or
            // beyond the south pole, vertices at either pole, and edges spanning exactly −π are
            // skipped.
            if ((!(lonOffset >= 0.0d) || !(lonOffset >= edgeLon)) && (!(lonOffset < 0.0d) || !(lonOffset < edgeLon))
                    && !(lat <= -1.5707963267948966d) && !(prevLat <= -1.5707963267948966d)
                    && !(nextLat <= -1.5707963267948966d) && !(prevLat >= 1.5707963267948966d)
                    && !(nextLat >= 1.5707963267948966d) && !(edgeLon <= -3.141592653589793d)) {
                double remaining = edgeLon - lonOffset;
                // Latitude of the edge at the point's meridian, interpolated linearly in
                // longitude. It allows a cheap decision before the trigonometric test.
                double linearLat = (nextLat * lonOffset + prevLat * remaining) / edgeLon;
                // Both vertices are north of the equator and the point is below the linear
                // interpolation, so the edge is not counted.
                if (!(prevLat >= 0.0d) || !(nextLat >= 0.0d) || !(lat < linearLat)) {
                    // When both vertices are south and the point is on or above the interpolation,
                    // or the point is at the north pole, the edge is counted. Otherwise the exact
                    // test follows.
                    if ((!(prevLat <= 0.0d) || !(nextLat <= 0.0d) || !(lat >= linearLat))
                            && !(lat >= 1.5707963267948966d)) {
                        double tan = Math.tan(lat);
                        double tanPrev = Math.tan(prevLat);
                        double prevTerm = Math.sin(remaining) * tanPrev;
                        double tanNext = Math.tan(nextLat);
                        // The right-hand side is the tangent of the latitude at which the great
                        // circle through both vertices meets the point's meridian. The edge counts
                        // when it lies at or south of the point, like a ray cast toward the south
                        // pole.
                        crosses = tan >= (Math.sin(lonOffset) * tanNext + prevTerm) / Math.sin(edgeLon);
                    } else {
                        crosses = true;
                    }
                } else {
                    crosses = false;
                }
            } else {
                crosses = false;
            }
            if (crosses) {
                crossings++;
            }
            prevLat = nextLat;
            prevLon = nextLon;
        }
        // An odd number of edges below the point means inside. For example, a square has one such
        // edge under an interior point.
        return (crossings & 1) != 0;
    }

    /** Douglas-Peucker simplification, keeping points farther than 0.5 m from the simplified line. */
    public static ArrayList<Geometry.Coordinate> simplifyPolyline(List<Geometry.Coordinate> list) {
        Geometry.Coordinate lastPoint;
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList points = ListUtils.toArrayList(list);
        int size = points.size();
        boolean hasPoints = true;
        // An empty list is rejected with IllegalArgumentException. A single point is returned as
        // the only element.
        if (!(size >= 1)) {
            hasPoints = false;
        }
        if (!hasPoints) {
            throw new IllegalArgumentException("Polyline must have at least 1 point".toString());
        }
        // Equality uses `equals`, so a ring whose first and last coordinates match is treated as
        // closed.
        boolean closed = Intrinsics.areEqual(points.get(0), points.get(points.size() - 1));
        if (closed) {
            lastPoint = (Geometry.Coordinate) points.get(points.size() - 1);
            points.remove(points.size() - 1);
            if (lastPoint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lastPoint");
                throw null;
            }
            // nudge the closing point so the first and last points differ during simplification
            points.add(new Geometry.Coordinate(lastPoint.latitude + 1.0E-11d, lastPoint.longitude + 1.0E-11d));
        } else {
            lastPoint = null;
        }
        Stack stack = new Stack();
        // Nonzero entries mark points to keep. Both ends are marked up front, so lists of one or
        // two points come back whole.
        double[] distances = new double[size];
        distances[0] = 1.0d;
        distances[size - 1] = 1.0d;
        if (size > 2) {
            // The stack of [start, end] index ranges replaces recursion. Each range is measured
            // once, and split only if it keeps a point.
            stack.push(new int[]{0, size - 1});
            int farthestIndex = 0;
            while (stack.size() > 0) {
                Object pop = stack.pop();
                Intrinsics.checkNotNullExpressionValue(pop, "pop(...)");
                int[] range = (int[]) pop;
                double maxDistance = 0.0d;
                // Only the points strictly between the range ends are measured.
                for (int index = range[0] + 1; index < range[1]; index++) {
                    Geometry.Coordinate point = (Geometry.Coordinate) points.get(index);
                    Geometry.Coordinate start = (Geometry.Coordinate) points.get(range[0]);
                    Geometry.Coordinate end = (Geometry.Coordinate) points.get(range[1]);
                    double distance;
                    if (Intrinsics.areEqual(start, end)) {
                        // A degenerate segment has no direction, so the distance is taken straight
                        // to its end point.
                        distance = haversineDistance(end, point);
                    } else {
                        double pointLat = Math.toRadians(point.latitude);
                        double pointLonDegrees = point.longitude;
                        double pointLon = Math.toRadians(pointLonDegrees);
                        double startLat = Math.toRadians(start.latitude);
                        double startLonDegrees = start.longitude;
                        double startLon = Math.toRadians(startLonDegrees);
                        double endLat = Math.toRadians(end.latitude);
                        double endLonDegrees = end.longitude;
                        double endLon = Math.toRadians(endLonDegrees);
                        double deltaLat = endLat - startLat;
                        double deltaLon = endLon - startLon;
                        // position of the projection along the segment, 0 at start and 1 at end
                        double fraction = ((pointLon - startLon) * deltaLon + (pointLat - startLat) * deltaLat)
                                / (deltaLon * deltaLon + deltaLat * deltaLat);
                        // Projections before the start or past the end are clamped to the nearer
                        // endpoint.
                        if (fraction <= 0.0d) {
                            distance = haversineDistance(point, start);
                        } else if (fraction >= 1.0d) {
                            distance = haversineDistance(point, end);
                        } else {
                            double endLatDegrees = end.latitude;
                            double startLatDegrees = start.latitude;
                            double lat1 = Math.toRadians(point.latitude);
                            double lon1 = Math.toRadians(pointLonDegrees);
                            // The interpolated point is built in degrees and then converted. The
                            // haversine calculation below matches `haversineDistance`.
                            double lat2 = Math.toRadians((endLatDegrees - startLatDegrees) * fraction + startLatDegrees);
                            double lonDiff = lon1 - Math.toRadians((endLonDegrees - startLonDegrees) * fraction + startLonDegrees);
                            double sin = Math.sin((lat1 - lat2) * 0.5d);
                            double sin2 = Math.sin(lonDiff * 0.5d);
                            double weighted = Math.cos(lat1) * (sin2 * sin2);
                            distance = Math.asin(Math.sqrt(Math.cos(lat2) * weighted + sin * sin)) * 2 * 6371009.0d;
                        }
                    }
                    // Strict comparison means the first of several equally distant points is
                    // chosen.
                    if (distance > maxDistance) {
                        farthestIndex = index;
                        maxDistance = distance;
                    }
                }
                // If no point deviates by more than 0.5 m, every interior point of the range keeps
                // distance 0 and is dropped. Otherwise the farthest point is kept, and both halves
                // are queued.
                if (maxDistance > 0.5d) {
                    distances[farthestIndex] = maxDistance;
                    stack.push(new int[]{range[0], farthestIndex});
                    stack.push(new int[]{farthestIndex, range[1]});
                }
            }
        }
        if (closed) {
            // The nudged copy is swapped back for the exact closing coordinate, so a closed input
            // yields a closed output.
            points.remove(points.size() - 1);
            if (lastPoint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lastPoint");
                throw null;
            }
            points.add(lastPoint);
        }
        ArrayList<Geometry.Coordinate> arrayList = new ArrayList<>();
        int index = 0;
        for (Object point : points) {
            // Kept points always hold a nonzero value (1 or a distance over 0.5 m), so this filter
            // keeps them in their original order.
            if (!(distances[index] == 0.0d)) {
                arrayList.add((Geometry.Coordinate) point);
            }
            index++;
        }
        return arrayList;
    }
}
