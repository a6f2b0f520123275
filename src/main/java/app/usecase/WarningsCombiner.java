/*
 * Computes the optional field-input warning from four inputs: the current field, whether location
 * is active, the grouped beacons without locations, and the profile type. It reads and replaces
 * owner.lastLocationTimestamp to limit how often one field is reported. It returns None when there
 * is no field, when location is inactive, or when the same field is still inside the waiting
 * period. Otherwise it derives an equipment warning and picks the final warning by profile
 * ordinal.
 */
package app.usecase;

import io.reactivex.functions.Function4;
import app.beacon.DateFormatter;
import app.beacon3.NotificationDto;
import kotlin.NoWhenBranchMatchedException;
import common.NotificationExtras;
import core.model.Beacon2;
import core.model.CoreField;
import core.model.DeviceSnapshot;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class WarningsCombiner<T1, T2, T3, T4, R> implements Function4<T1, T2, T3, T4, R> {

    @Override
    public final R apply(T1 t1, T2 t2, T3 t3, T4 t4) {
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        Intrinsics.checkParameterIsNotNull(t3, "t3");
        Intrinsics.checkParameterIsNotNull(t4, "t4");
        // The casts follow the argument order set in WarningsProvider: field, location status,
        // grouped beacons, profile type.
        DeviceSnapshot.ProfileType profileType = (DeviceSnapshot.ProfileType) t4;
        Map groupedBeacons = (Map) t3;
        Boolean locationActive = (Boolean) t2;
        CoreField field = (CoreField) ((com.gojuno.koptional.Optional) t1).toNullable();
        com.gojuno.koptional.Optional ne;
        // A missing field or inactive location gives None without touching the stored pair.
        if (field == null) {
            ne = com.gojuno.koptional.None.INSTANCE;
        } else if (!locationActive) {
            ne = com.gojuno.koptional.None.INSTANCE;
        } else {
            WarningsProvider provider = this.owner;
            boolean sameField = Intrinsics.areEqual(provider.lastLocationTimestamp.getFirst(), field);
            DateFormatter clock = provider.clock;
            // A field that differs from the stored one is recorded with the current time and then
            // evaluated. For the same field the time is not refreshed, so once the waiting period
            // has passed, every later emission for it is evaluated until the field changes or a
            // new grouping resets the pair.
            if (!sameField) {
                Long now = clock.getTimeMillis();
                provider.lastLocationTimestamp = new Pair<>(field, now);
            } else if (Intrinsics.areEqual(provider.lastLocationTimestamp.getFirst(), field)
                    && clock.getTimeMillis() - ((Number) provider.lastLocationTimestamp.getSecond()).longValue() < 1800000L) {
                // The same field is reported again only after 30 minutes.
                return (R) com.gojuno.koptional.None.INSTANCE;
            }

            // A missing EQUIPMENT key and an empty set both count as no equipment below.
            Set equipmentSet = (Set) groupedBeacons.get(Beacon2.BeaconType.EQUIPMENT);
            NotificationDto warning = null;
            List equipment;
            if (equipmentSet != null) {
                equipment = CollectionsKt.toList(equipmentSet);
            } else {
                equipment = null;
            }

            // First equipment whose type ordinal is 3, 8, 9 or 10.
            Beacon2 supplyBeacon = null;
            if (equipment != null) {
                Iterator iterator = equipment.iterator();
                while (iterator.hasNext()) {
                    Beacon2 candidate = (Beacon2) iterator.next();
                    int typeOrdinal = candidate.type.ordinal();
                    if (typeOrdinal == 3 || typeOrdinal == 8 || typeOrdinal == 9 || typeOrdinal == 10) {
                        supplyBeacon = candidate;
                        break;
                    }
                }
            }

            boolean noEquipment = equipment == null || equipment.isEmpty();
            NotificationDto equipmentWarning;
            // Worked cases: no equipment gives FIELD_INPUT_MISSING_EQUIPMENT; equipment whose
            // first matching beacon has empty supplyAssignments gives FIELD_INPUT_MISSING_SUPPLY;
            // equipment with no matching beacon, or a match that has assignments, gives null.
            if (noEquipment || supplyBeacon != null) {
                if (!noEquipment && supplyBeacon != null && supplyBeacon.supplyAssignments.isEmpty()) {
                    equipmentWarning = NotificationDto.FIELD_INPUT_MISSING_SUPPLY;
                } else if (noEquipment) {
                    equipmentWarning = NotificationDto.FIELD_INPUT_MISSING_EQUIPMENT;
                } else {
                    equipmentWarning = null;
                }
            } else {
                equipmentWarning = null;
            }

            // Profile ordinal 0 also checks machines, ordinal 1 uses only the equipment warning,
            // and ordinals 2 and 3 leave the warning null; any other ordinal throws
            // NoWhenBranchMatchedException.
            switch (profileType.ordinal()) {
                case 0: {
                    Collection machines = (Collection) groupedBeacons.get(Beacon2.BeaconType.MACHINE);
                    boolean noMachines = machines == null || machines.isEmpty();
                    // Example: no machines plus an equipment warning gives
                    // FIELD_INPUT_MISSING_GENERAL; no machines and no equipment warning gives
                    // FIELD_INPUT_MISSING_MACHINE; when machines are present the equipment warning
                    // passes through unchanged.
                    if (noMachines && equipmentWarning != null) {
                        warning = NotificationDto.FIELD_INPUT_MISSING_GENERAL;
                    } else if (noMachines && equipmentWarning == null) {
                        warning = NotificationDto.FIELD_INPUT_MISSING_MACHINE;
                    } else {
                        warning = equipmentWarning;
                    }
                    break;
                }
                case 1:
                    warning = equipmentWarning;
                    break;
                case 2:
                case 3:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // The warning is still null here for ordinals 2 and 3, and whenever no check failed.
            ne = NotificationExtras.toOptional(warning);
        }

        return (R) ne;
    }

    public WarningsCombiner(WarningsProvider owner) {
        this.owner = owner;
    }

    /**
     * Owning provider: its clock is read, and its lastLocationTimestamp is read and replaced for
     * every evaluated field.
     */
    public final WarningsProvider owner;
}
