/*
 * Rebuilds a beacon's supply assignments against three fresh supply lists and converts the result
 * with CoreModelMapperKt.toModel. For each assignment, its supply id is looked up in the t1
 * SupplyItem list, then the t2 HarvestStorageInfo list, then the t3 Fertilizer list; the first
 * match becomes the assignment's item. Assignments whose id is found in none of them are left out,
 * so the result may hold fewer assignments than the beacon had.
 */
package app.repository;

import android.os.Parcelable;

import de.mimetro.activecore.domain.model.SupplyAssignment;
import core.model.Beacon2;
import app.beacon3.CoreModelMapperKt;
import app.beacon3.Fertilizer;
import app.beacon3.HarvestStorageInfo;
import supply.SupplyItem;

import java.util.ArrayList;
import java.util.List;

public final class SupplyAssignmentMapper<T1, T2, T3, R> implements io.reactivex.functions.Function3<T1, T2, T3, R> {
    /**
     * Beacon whose assignments are rebuilt; it must be non-null when apply runs.
     */
    public final Beacon2 beacon;

    public SupplyAssignmentMapper(Beacon2 beacon2) {
        this.beacon = beacon2;
    }

    @Override
    public final R apply(T1 t1, T2 t2, T3 t3) {
        SupplyAssignment supplyAssignment;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t1, "t1");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t2, "t2");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t3, "t3");
        List list = (List) t3;
        List list2 = (List) t2;
        List list3 = (List) t1;
        Beacon2 beacon2 = this.beacon;
        kotlin.jvm.internal.Intrinsics.checkNotNull(beacon2);
        Iterable assignments = beacon2.supplyAssignments;
        ArrayList arrayList = new ArrayList();
        for (Object item : assignments) {
            SupplyAssignment supplyAssignment2 = (SupplyAssignment) item;
            String supplyId = supplyAssignment2.getSupplyId();
            // Look the supply up in each supply list in turn
            Parcelable parcelable = null;
            for (Object candidate : list3) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((SupplyItem) candidate).id, supplyId)) {
                    parcelable = (SupplyItem) candidate;
                    break;
                }
            }
            // A later list is searched only if all earlier ones had no match, so an id present in
            // two lists resolves to the earlier one.
            if (parcelable == null) {
                for (Object candidate : list2) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((HarvestStorageInfo) candidate).id, supplyId)) {
                        parcelable = (HarvestStorageInfo) candidate;
                        break;
                    }
                }
                if (parcelable == null) {
                    for (Object candidate : list) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((Fertilizer) candidate).id, supplyId)) {
                            parcelable = (Parcelable) candidate;
                            break;
                        }
                    }
                }
            }
            String supplyAssignmentId = supplyAssignment2.getSupplyAssignmentId();
            double amount = supplyAssignment2.getAmount();
            // Example: assignments for ids s1 (only in the Fertilizer list) and s2 (in no list)
            // give one rebuilt assignment holding that Fertilizer; s2 is dropped.
            if (parcelable == null) {
                supplyAssignment = null;
            } else {
                // The rebuilt assignment keeps id, amount and type, takes the matched item, and
                // has null as its second field.
                supplyAssignment = new SupplyAssignment(supplyAssignmentId, null, amount, parcelable, supplyAssignment2.getType());
            }
            if (supplyAssignment != null) {
                arrayList.add(supplyAssignment);
            }
        }
        return (R) CoreModelMapperKt.toModel(beacon2.withSupplyAssignments(arrayList));
    }
}
