package app.network;

import id.j_2;
import id.x_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import wc.t_2;

import yd.u_2;

public final class LoadSeedsFunction extends Lambda implements Function1 {
    public final String endpoint;
    public final SeedRepository repository;

    public LoadSeedsFunction(SeedRepository seedRepository, String str) {
        super(1);
        this.repository = seedRepository;
        this.endpoint = str;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument o is ignored.
        String endpoint = this.endpoint;
        SeedRepository repository = this.repository;
        t_2 b = repository.withAuthToken(new FetchSeedFunction(repository, endpoint));
        // loadSeeds reads the file right here, so each invocation re-reads the stored seeds.
        x_2 cachedSeeds = repository.loadSeeds();
        u_2 emptyList = u_2.t;
        return b.f(new j_2<>(cachedSeeds, emptyList));
    }
}
