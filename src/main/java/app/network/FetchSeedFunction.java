/*
 * Function that takes a token string and calls syncSeeds on the repository's seeds service with
 * that token and the endpoint fixed at construction.
 */
package app.network;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FetchSeedFunction extends Lambda implements Function1 {
    public final String endpoint;
    public final SeedRepository repository;

    public FetchSeedFunction(SeedRepository seedRepository, String str) {
        super(1);
        this.repository = seedRepository;
        this.endpoint = str;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-String argument throws ClassCastException here.
        String str = (String) o;
        return SeedsApi.SeedsApiDefaults.syncSeeds(repository.seedsService, str, endpoint);
    }
}
