/*
 * Converts a list of API fertilizers into domain Fertilizer objects, keeping their order.
 * fetchFertilizers applies it after InactiveFertilizerFilter, so only non-archived entries reach
 * it.
 */
package app.repository;

import app.beacon3.Fertilizer;
import de.mimetro.activecore.data.api.model.ApiFertilizerExtensionKt;
import de.mimetro.api.fertilizers.model.ApiFertilizer;

import java.util.ArrayList;
import java.util.List;

public final class FertilizerMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final FertilizerMapper INSTANCE = new FertilizerMapper();

    public FertilizerMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List fertilizers = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fertilizers, "it");
        ArrayList result = new ArrayList();
        for (Object element : fertilizers) {
            Fertilizer fertilizer = ApiFertilizerExtensionKt.toDomain((ApiFertilizer) element);
            // A null conversion result drops the entry without error, so the output can be shorter
            // than the input, or empty.
            if (fertilizer != null) {
                result.add(fertilizer);
            }
        }

        return result;
    }
}
