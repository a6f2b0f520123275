package app.repository;

import de.mimetro.activecore.data.api.model.ApiPlantProtectionsExtensionKt;
import de.mimetro.api.zenlebex.model.ApiPlantProtectant;

import java.util.ArrayList;
import java.util.List;

import app.beacon3.PlantProtectant;

public final class PlantProtectantMapper extends le.k_2 implements ke.l {
    public static final PlantProtectantMapper INSTANCE = new PlantProtectantMapper();

    public PlantProtectantMapper() {
        super(1);
    }

    @Override
    public final Object m(Object value) {
        Iterable protectants = (List) value;
        le.i_2.f(protectants, "it");
        ArrayList list = new ArrayList<>();
        for (ApiPlantProtectant protectant : (Iterable<ApiPlantProtectant>) protectants) {
            PlantProtectant mapped = ApiPlantProtectionsExtensionKt.toDomain(protectant);
            if (mapped != null) {
                list.add(mapped);
            }
        }
        return list;
    }
}
