/*
 * Chooses which devices to show for a profile. Devices are bucketed by category, then one best
 * machine or person and one best equipment are picked, preferring devices that also appear in a
 * reference list. All location devices go in front of the picks. buildOrderedList drives this by
 * grouping both lists with groupByCategory and calling pickBestForType on the buckets, while
 * filterActive is a separate selection filter.
 */
package app.repository;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import model.Device;
import core.model.DeviceSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class LocationGroupingUtils {
    /**
     * Buckets devices by category ordinal and keeps input order: 0 goes under MACHINE, 1 under
     * PERSON, 2 under EQUIPMENT and 4 under LOCATION. Any other ordinal, such as 3, is dropped.
     * All four keys are present even when their list is empty.
     */
    public static HashMap groupByCategory(List incoming) {
        List<Device> machines = new ArrayList();
        List<Device> people = new ArrayList();
        List<Device> locations = new ArrayList();
        List<Device> equipment = new ArrayList();
        Iterator it = incoming.iterator();
        while (it.hasNext()) {
            Device incoming2 = (Device) it.next();
            int ordinal = incoming2.category().ordinal();
            if (ordinal == 0) {
                machines.add(incoming2);
            } else if (ordinal == 1) {
                people.add(incoming2);
            } else if (ordinal == 2) {
                equipment.add(incoming2);
            } else if (ordinal == 4) {
                locations.add(incoming2);
            }
        }
        return MapsKt.hashMapOf(
                new Pair(Device.Category.MACHINE, machines),
                new Pair(Device.Category.PERSON, people),
                new Pair(Device.Category.LOCATION, locations),
                new Pair(Device.Category.EQUIPMENT, equipment));
    }

    // Prefers the strongest previously known device that is still present, else the strongest present one.
    public static List pickBestForType(Device.Category category, HashMap grouped, HashMap previous) {
        List values;
        List cur;
        Device best;
        // A category missing from the map counts as having no devices.
        values = (List) grouped.get(category);
        if (values == null) {
            values = EmptyList.INSTANCE;
        }
        cur = (List) previous.get(category);
        if (cur != null) {
            ArrayList list = new ArrayList();
            Iterator it2 = cur.iterator();
            while (it2.hasNext()) {
                Object elem = it2.next();
                // The id list of current devices is rebuilt for each previous device. Only
                // previous devices whose id is still present are kept, and the kept object is the
                // previous instance, not the current one.
                ArrayList loop = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
                for (Device device : (List<Device>) values) {
                    loop.add(device.id);
                }
                if (loop.contains(((Device) elem).id)) {
                    list.add(elem);
                }
            }
            Object r = null;
            Iterator it = list.iterator();
            if (it.hasNext()) {
                r = it.next();
                if (it.hasNext()) {
                    int probMax = ((Device) r).strength();
                    do {
                        Object next = it.next();
                        int nextPercent = ((Device) next).strength();
                        // The strict comparison keeps the earlier device when strengths are equal.
                        if (probMax < nextPercent) {
                            r = next;
                            probMax = nextPercent;
                        }
                    } while (it.hasNext());
                }
            }
            // Example: previous [A id1 strength 50] and current [id1 strength 70, B id2 strength
            // 90] give A with strength 50. B wins only when no previous device is still present.
            best = (Device) r;
        } else {
            best = null;
        }
        if (best == null) {
            Object candidate = null;
            Iterator it = values.iterator();
            if (it.hasNext()) {
                candidate = it.next();
                if (it.hasNext()) {
                    int probMax = ((Device) candidate).strength();
                    do {
                        Object next = it.next();
                        int nextPercent = ((Device) next).strength();
                        if (probMax < nextPercent) {
                            candidate = next;
                            probMax = nextPercent;
                        }
                    } while (it.hasNext());
                }
            }
            best = (Device) candidate;
        }
        // The result holds zero or one device.
        List<Device> result = CollectionsKt.listOfNotNull(best);
        return result;
    }

    /**
     * Keeps, in order, selected devices and unselected trailers; every other device and selection
     * state is dropped.
     */
    public static ArrayList filterActive(ArrayList all) {
        ArrayList result = new ArrayList();
        Iterator it = all.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            Device validate = (Device) obj;
            boolean is_trailer_active = validate.kind == Device.Kind.TRAILER && validate.selection == Device.SelectionState.UNSELECTED;
            boolean is_active = validate.selection == Device.SelectionState.SELECTED;
            boolean is_enabled = is_trailer_active || is_active;
            if (is_enabled) {
                result.add(obj);
            }
        }
        return result;
    }

    public static ArrayList buildOrderedList(DeviceSnapshot.ProfileType preSelectedItem, ArrayList recommendedResults, List allResults) {
        ArrayList allResultsActive = new ArrayList();
        Iterator it = recommendedResults.iterator();
        while (it.hasNext()) {
            Device device = (Device) it.next();
            Device.SelectionState selection = device.selection;
            // Devices in any other selection state take no part in the choice.
            boolean is_enabled = selection == Device.SelectionState.UNSELECTED || selection == Device.SelectionState.SELECTED;
            if (is_enabled) {
                allResultsActive.add(device);
            }
        }

        HashMap groupedActive = groupByCategory(allResultsActive);
        // The full list acts as the previous grouping, so one of its devices is preferred only if
        // its id is also among the filtered devices.
        HashMap groupedPrev = groupByCategory(allResults);

        // Profile ordinal 0 picks a machine, 1 a person, and any other ordinal neither.
        int ordinal = preSelectedItem.ordinal();
        List start = ordinal != 0
                ? (ordinal != 1
                        ? EmptyList.INSTANCE
                        : pickBestForType(Device.Category.PERSON, groupedActive, groupedPrev))
                : pickBestForType(Device.Category.MACHINE, groupedActive, groupedPrev);

        List equip = pickBestForType(Device.Category.EQUIPMENT, groupedActive, groupedPrev);
        List loc = (List) groupedActive.get(Device.Category.LOCATION);
        if (loc == null) {
            loc = EmptyList.INSTANCE;
        }
        // Example: profile ordinal 0 with locations L1 and L2, equipment E1 and E2 and machine M1
        // gives [L1, L2, best of E1/E2, M1].
        return (ArrayList) CollectionsKt.plus(loc, CollectionsKt.plus(equip, start));
    }
}
