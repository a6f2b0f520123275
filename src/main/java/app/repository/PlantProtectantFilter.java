/*
 * From a list of API plant protectants, keeps only those whose invalid flag is exactly FALSE, in
 * their original order, and returns them as a new list.
 */
package app.repository;

import de.mimetro.api.zenlebex.model.ApiPlantProtectant;

import java.util.ArrayList;
import java.util.List;

public final class PlantProtectantFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final PlantProtectantFilter INSTANCE = new PlantProtectantFilter();

    public PlantProtectantFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Iterable protectants = (List) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(protectants, "it");
        ArrayList list = new ArrayList<>();
        for (Object element : protectants) {
            // Comparing with areEqual against Boolean.FALSE also drops entries whose flag is null:
            // for flags [false, null, true] only the first entry is kept.
            if (kotlin.jvm.internal.Intrinsics.areEqual(((ApiPlantProtectant) element).getInvalid(), Boolean.FALSE)) {
                list.add(element);
            }
        }
        return list;
    }
}
