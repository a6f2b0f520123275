package app.repository;

import app.beacon3.HarvestStorageInfo;
import de.mimetro.activecore.data.api.model.ApiCropExtensionKt;
import de.mimetro.api.seeds.model.ApiSeed;

import java.util.ArrayList;
import java.util.List;

public final class SeedsMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final SeedsMapper INSTANCE = new SeedsMapper();

    public SeedsMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Iterable<ApiSeed> crops = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(crops, "it");

        ArrayList result = new ArrayList();

        for (ApiSeed seed : crops) {
            HarvestStorageInfo domain = ApiCropExtensionKt.toDomain(seed);
            if (domain != null) {
                result.add(domain);
            }
        }

        return result;
    }
}
