package app.plantprotectant;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Loads all plant protectants (inactive ones included, so the caller can filter them) in the
 * given language. The argument is ignored.
 */
public final class LoadZenleBexFunction extends Lambda implements Function1 {
    public final PlantProtectantRepository repository;
    public final String language;

    public LoadZenleBexFunction(PlantProtectantRepository repository, String language) {
        super(1);
        this.repository = repository;
        this.language = language;
    }

    @Override
    public final Object invoke(Object o) {
        PlantProtectantRepository repository = this.repository;
        String language = this.language;
        return repository.withAuthToken(token -> repository.getPlantProtectantApi().syncZenleBex(token, language, true));
    }
}
