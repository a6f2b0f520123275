package app.repository;

import de.mimetro.api.zenlebex.model.ApiPlantProtectant;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps protectants by comparing their invalid flag against Boolean.FALSE. The result is a new
 * list and the input list is not changed.
 */
public final class PlantProtectantFilter extends le.k_2 implements ke.l {
    public static final PlantProtectantFilter INSTANCE = new PlantProtectantFilter();

    public PlantProtectantFilter() {
        super(1);
    }

    @Override
    public final Object m(Object value) {
        Iterable protectants = (List) value;
        le.i_2.f(protectants, "it");
        ArrayList list = new ArrayList<>();
        for (Object element : protectants) {
            if (le.i_2.a(((ApiPlantProtectant) element).invalid, Boolean.FALSE)) {
                list.add(element);
            }
        }
        return list;
    }
}
