/*
 * Builds the seed load as a Single. It runs the authenticated fetch for the stored endpoint. If
 * that fails, it falls back to the first list from the locally stored seeds, or to EmptyList when
 * that stream emits nothing. The invoke argument is ignored.
 */
package app.network;

import io.reactivex.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;

import kotlin.collections.EmptyList;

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
        String endpoint = this.endpoint;
        SeedRepository repository = this.repository;
        Single b = repository.withAuthToken(new FetchSeedFunction(repository, endpoint));
        Observable cachedSeeds = repository.loadSeeds();
        EmptyList emptyList = EmptyList.INSTANCE;
        // Index 0 with an EmptyList default takes the first cached emission; loadSeeds emits one
        // list via Observable.just.
        return b.onErrorResumeNext(new ObservableElementAtSingle<>(cachedSeeds, 0L, emptyList));
    }
}
