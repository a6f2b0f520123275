/*
 * Keeps only the fertilizers that are explicitly marked as not archived, in their original order.
 * fetchFertilizers applies it before converting to domain objects.
 */
package app.repository;

import de.mimetro.api.fertilizers.model.ApiFertilizer;

import java.util.ArrayList;
import java.util.List;

public final class InactiveFertilizerFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final InactiveFertilizerFilter INSTANCE = new InactiveFertilizerFilter();

    public InactiveFertilizerFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List fertilizers = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fertilizers, "it");
        ArrayList result = new ArrayList();
        for (Object element : fertilizers) {
            ApiFertilizer apiFertilizer = (ApiFertilizer) element;
            // The flag is compared with Boolean.FALSE by equality, so an entry whose archived
            // value is null is dropped, just like one marked true.
            if (kotlin.jvm.internal.Intrinsics.areEqual(apiFertilizer.archived, Boolean.FALSE)) {
                result.add(element);
            }
        }

        return result;
    }
}
