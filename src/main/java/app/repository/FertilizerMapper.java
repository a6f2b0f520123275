package app.repository;

import app.beacon3.Fertilizer;
import de.mimetro.activecore.data.api.model.ApiFertilizerExtensionKt;
import de.mimetro.api.fertilizers.model.ApiFertilizer;

import java.util.ArrayList;
import java.util.List;

public final class FertilizerMapper extends le.k_2 implements ke.l {
    public static final FertilizerMapper INSTANCE = new FertilizerMapper();

    public FertilizerMapper() {
        super(1);
    }

    @Override
    public final Object m(Object obj) {
        List fertilizers = (List) obj;
        le.Intrinsics.f(fertilizers, "it");
        ArrayList result = new ArrayList();
        for (Object element : fertilizers) {
            Fertilizer fertilizer = ApiFertilizerExtensionKt.toDomain((ApiFertilizer) element);
            if (fertilizer != null) {
                result.add(fertilizer);
            }
        }

        return result;
    }
}
