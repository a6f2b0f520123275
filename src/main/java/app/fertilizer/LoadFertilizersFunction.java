package app.fertilizer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Loads all fertilizers (inactive ones included, so the caller can filter them) in the given
 * language. The argument is ignored.
 */
public final class LoadFertilizersFunction extends Lambda implements Function1 {
    public final FertilizerRepository repository;
    public final String language;

    public LoadFertilizersFunction(FertilizerRepository repository, String language) {
        super(1);
        this.repository = repository;
        this.language = language;
    }

    @Override
    public final Object invoke(Object o) {
        FertilizerRepository repository = this.repository;
        String language = this.language;
        return repository.withAuthToken(token -> repository.getFertilizerService().syncFertilizers(token, language, true));
    }
}
