package app.repository;

import de.mimetro.activecore.data.api.model.ApiPlantProtectionsExtensionKt;
import de.mimetro.api.zenlebex.model.ApiPlantProtectant;

import java.util.ArrayList;
import java.util.List;

import app.beacon3.PlantProtectant;

public final class PlantProtectantMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final PlantProtectantMapper INSTANCE = new PlantProtectantMapper();

    public PlantProtectantMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Iterable protectants = (List) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(protectants, "it");
        ArrayList list = new ArrayList<>();
        // Each element is cast to ApiPlantProtectant, so an element of any other type fails with
        // ClassCastException.
        for (ApiPlantProtectant protectant : (Iterable<ApiPlantProtectant>) protectants) {
            PlantProtectant mapped = ApiPlantProtectionsExtensionKt.toDomain(protectant);
            if (mapped != null) {
                list.add(mapped);
            }
        }
        return list;
    }
}
