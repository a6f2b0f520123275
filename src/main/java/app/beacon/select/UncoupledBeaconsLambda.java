/*
 * Suspend lambda that maps one list of Beacon2 to a list of SelectBeaconViewModel.ListItem.Entity
 * rows, sorted ascending by beacon order. invoke calls create, which makes a new instance holding
 * the list in beacons. It then runs invokeSuspend, which finishes in one pass without suspending
 * and returns a new ArrayList. An empty input list yields an empty result.
 */
package app.beacon.select;

import app.beacon3.Beacon2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.main.beacons.beacon_management.couple.select_beacon.SelectBeaconViewModel$uncoupledBeacons$2$1", f = "SelectBeaconViewModel.kt", l = {}, m = "invokeSuspend")
public final class UncoupledBeaconsLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Input list for a single run; create sets it before invokeSuspend reads it.
    public Object beacons;
    public final SelectBeaconViewModel viewModel;

    public UncoupledBeaconsLambda(SelectBeaconViewModel viewModel, Continuation<? super UncoupledBeaconsLambda> completion) {
        // Arity 2 covers the value argument plus the continuation.
        super(2, (Continuation)completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        UncoupledBeaconsLambda lambda = new UncoupledBeaconsLambda(viewModel, (Continuation<? super UncoupledBeaconsLambda>) completion);
        lambda.beacons = value;
        return (Continuation<Unit>)(Continuation) lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        Collection beaconList = (List)beacons;
        SelectBeaconViewModel viewModel = this.viewModel;
        viewModel.getClass();
        ArrayList list = new ArrayList();
        // An empty input skips sorting and mapping, and the method returns the empty list.
        if (!beaconList.isEmpty()) {
            // sortedWith returns a new list and leaves the input unchanged. The sort is stable, so
            // beacons with equal order keep their incoming order.
            Iterable sortedBeacons = kotlin.collections.CollectionsKt.sortedWith(beaconList, new BeaconOrderComparator());
            // Capacity hint: the real size for a Collection, otherwise 10.
            int orderIndexCount = kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedBeacons, 10);

            ArrayList entityList = new ArrayList(orderIndexCount);
            Iterator collection = sortedBeacons.iterator();

            while(collection.hasNext()) {
                Beacon2 beacon = (Beacon2)collection.next();
                // Every row gets the same title string, which is looked up again on each
                // iteration.
                String name = viewModel.context.getString(2131886108);

                Intrinsics.checkNotNullExpressionValue(name, "getString(...)");

                // Pads both values to four digits: major 12 and minor 345 give "Major: 0012 Minor:
                // 0345". %04d needs integral arguments.
                String subLineOne = String.format("Major: %04d Minor: %04d", Arrays.copyOf(new Object[]{beacon.major, beacon.minor}, 2));

                Intrinsics.checkNotNullExpressionValue(subLineOne, "format(format, *args)");

                // The description goes to the Entity's non-null-checked parameter, so a null
                // description makes the constructor throw.
                String subLineTwo = beacon.description;

                entityList.add(new SelectBeaconViewModel.ListItem.Entity(beacon, name, subLineOne, subLineTwo));
            }
                list.addAll(entityList);


        }

        return list;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Casts first to List, builds a fresh instance bound to it, and runs it at once with Unit
        // as the starting result.
        return ((UncoupledBeaconsLambda)(Object)this.create((List)first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }
}
