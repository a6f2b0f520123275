/*
 * Finds the field that contains the current location and serves as the combine step of a
 * location-and-fields flow. invoke receives the latest location and field list, copies them into a
 * fresh instance and runs invokeSuspend on it at once. invokeSuspend walks the fields in list
 * order and returns the first whose polygon outline contains the point while none of its holes
 * does, or null when no field matches.
 */
package app.repository;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.beacon3.Geometry;

import kotlin.jvm.functions.Function3;

import geometry.PolygonUtils;

import kotlin.jvm.internal.Intrinsics;

import core.model.CoreField;
import core.model.CorePosition;

import kotlin.ResultKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "de.mimetro.activecore.data.repository.LocationRepositoryImpl$enteredField$1", f = "LocationRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class EnteredFieldFinder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Latest location and field list; invoke sets both on the fresh instance before invokeSuspend
    // reads them.
    public CorePosition location;
    public List locations;

    // Arity 3 matches the Function3 shape of location, field list and continuation.
    public EnteredFieldFinder(Continuation<? super EnteredFieldFinder> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CorePosition point = (CorePosition) obj;
        List list = (List) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps each pair of inputs apart, so the instance handed to
        // combine only serves as a template.
        EnteredFieldFinder finder = new EnteredFieldFinder(continuation);
        finder.location = point;
        finder.locations = list;
        return finder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        CorePosition point = this.location;
        Iterable<CoreField> iterable = this.locations;
        // Throws if the field list is null. The location is only null-checked once a polygon field
        // is reached, so an empty list returns null even for a null location.
        Intrinsics.checkNotNull(iterable);
        Iterator it = iterable.iterator();
        // The first field whose outline contains the location and none of whose holes does.
        while (it.hasNext()) {
            Object obj = it.next();
            CoreField field = (CoreField) obj;
            Geometry boundary = field.geometry;
            boolean inside;
            if (boundary instanceof Geometry.Polygon) {
                List<Geometry.Coordinate> outer = ((Geometry.Polygon) boundary).coordinates;
                Intrinsics.checkNotNull(point);
                if (PolygonUtils.contains(point, outer)) {
                    List<List<Geometry.Coordinate>> holes = ((Geometry.Polygon) field.geometry).holes;
                    inside = true;
                    // Holes are always a List here, so this condition only skips the loop when
                    // there are no holes.
                    if (!(holes instanceof Collection) || !holes.isEmpty()) {
                        Iterator<List<Geometry.Coordinate>> holeIterator = holes.iterator();
                        while (holeIterator.hasNext()) {
                            if (PolygonUtils.contains(point, holeIterator.next())) {
                                inside = false;
                                break;
                            }
                        }
                    }
                } else {
                    inside = false;
                }
            } else {
                // Only polygon geometry is handled: any other non-null geometry type throws, while
                // a field with no geometry counts as not entered.
                if (boundary != null) {
                    throw new NoWhenBranchMatchedException();
                }
                inside = false;
            }
            // Example: fields A and B both outline the point, but A has a hole around it, so A is
            // skipped and B is returned.
            if (inside) {
                return obj;
            }
        }
        return null;
    }
}
