/*
 * Builds a fresh entity list in which each item records the first loaded beacon that belongs to it
 * and whether a registered notification exists for it. invoke stores the three lists on a new
 * instance and runs invokeSuspend at once; that method never suspends and returns the list
 * directly. Input order is kept, and each entity costs one scan of the beacons and at most one
 * scan of the registrations.
 */
package app.beacon.couple;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import collections.CollectionUtils;
import common.ResultUtils;
import app.beacon3.Beacon2;
import data.NotificationRegistration;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Combines entity items with loaded beacons and notification registrations
 * into a new ListItem.EntityItem list.
 */
@DebugMetadata(
        c = "de.mimetro.active.gui.main.beacons.beacon_management.couple.select_entitiy.CoupleBeaconSelectEntityViewModel$combineWithConnectedState$2",
        f = "CoupleBeaconSelectEntityViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ConnectedStateCombiner extends SuspendLambda implements Function4 {
    // Set by invoke just before invokeSuspend reads them. entities must hold ListItem.EntityItem,
    // beacons Beacon2 and registrations NotificationRegistration, or the casts fail.
    public List entities;
    public List beacons;
    public List registrations;

    public ConnectedStateCombiner(Continuation<? super ConnectedStateCombiner> continuation) {
        super(4, (Continuation) continuation);
    }

    // A new instance per call keeps the lists of separate invocations apart instead of sharing
    // this object's fields.
    @Override
    public final Object invoke(Object entities, Object beacons, Object registrations, Object continuation) {
        List entityList = (List) entities;
        List beaconList = (List) beacons;
        List registrationList = (List) registrations;
        Continuation completion = (Continuation) continuation;
        ConnectedStateCombiner combiner = new ConnectedStateCombiner(completion);
        combiner.entities = entityList;
        combiner.beacons = beaconList;
        combiner.registrations = registrationList;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        Iterable entityItems = this.entities;
        Iterable beaconList = this.beacons;
        List registrationList = this.registrations;
        ArrayList result2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(entityItems));
        Iterator iterator = entityItems.iterator();
        while (iterator.hasNext()) {
            ListItem.EntityItem entityItem = (ListItem.EntityItem) iterator.next();
            // Linear search for the first beacon whose entityId equals the item's id;
            // Intrinsics.areEqual treats two nulls as equal. With beacons for entity ids 3, 7 and
            // 7 and item id 7, the first 7 is chosen; with no match the beacon is null.
            Iterator iterator1 = beaconList.iterator();
            Object beacon;
            do {
                if (!iterator1.hasNext()) {
                    beacon = null;
                    break;
                }
                beacon = iterator1.next();
            } while (!Intrinsics.areEqual(((Beacon2) beacon).entityId, entityItem.id));
            Beacon2 matchedBeacon = (Beacon2) beacon;

            boolean isCoupledWithTan;
            // An empty registration list gives false without iterating. Otherwise the scan stops
            // at the first registration for this entity whose status is REGISTERED, so a
            // registration in any other status does not count.
            if (!(registrationList instanceof Collection) || !registrationList.isEmpty()) {
                Iterator iterator2 = registrationList.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        isCoupledWithTan = false;
                        break;
                    }
                    NotificationRegistration registration = (NotificationRegistration) iterator2.next();
                    if (Intrinsics.areEqual(registration.entityId, entityItem.id)
                            && registration.status == NotificationRegistration.Status.REGISTERED) {
                        isCoupledWithTan = true;
                        break;
                    }
                }
            } else {
                isCoupledWithTan = false;
            }

            // Example: no beacon but a REGISTERED registration gives beacon null, isCoupledWithTan
            // true and connected true; with neither, connected is false.
            boolean connected = matchedBeacon != null || isCoupledWithTan;
            result2.add(new ListItem.EntityItem(
                    entityItem.id,
                    entityItem.name,
                    entityItem.type,
                    matchedBeacon,
                    isCoupledWithTan,
                    entityItem.value,
                    connected
            ));
        }
        return result2;
    }
}
