/*
 * Supplies seed, fertilizer and plant-protectant lists for beacons. Each kind has a
 * BehaviorSubject cache, a ThrottledTask gate and a fetch pipeline. The get methods decide between
 * reading the cache alone and fetching first. Each fetch pipeline loads the list for the device
 * language, converts API objects to domain objects and writes each result into its cache before
 * passing it on. observeBeacon watches one stored beacon and combines only the supply streams that
 * its assignments need. A fetch throws if the service it needs on the locator is unset.
 */
package app.repository;

import android.content.Context;

import app.api2.ServiceLocator;
import app.api2.ThrottledTask;
import app.data.dao.BeaconDao;
import app.flow.FlowHelpers;
import app.network.ErrorToEmptyList;
import app.network.LoadSeedsFunction;
import app.network.SeedRepository;
import app.fertilizer.FertilizerErrorFallback;
import app.fertilizer.FertilizerRepository;
import app.fertilizer.LoadFertilizersFunction;
import app.plantprotectant.LoadZenleBexFunction;
import app.plantprotectant.PlantProtectantErrorFallback;
import app.plantprotectant.PlantProtectantRepository;
import app.startup.DispatchingMapper;
import app.startup.CallbackConsumer;
import app.viewmodel2.MappingAdapter;
import app.main.viewmodel.MappingFunction;
import app.api.coroutines.ResultMapper;
import app.map.LambdaConsumer;
import app.ui.clicks.ConsumerAdapter;
import app.beacon.BeaconUnbindTask;
import app.beacon3.BeaconSupplies;
import app.beacon3.Fertilizer;
import app.beacon3.HarvestStorageInfo;
import app.beacon3.PlantProtectant;
import core.model.Beacon2;
import de.mimetro.activecore.domain.model.SupplyAssignment;
import de.mimetro.activecore.domain.model.SupplyAssignmentType;

import java.util.List;

public final class BeaconSupplyRepository {
    /**
     * Each fetch reads its own service from this locator (cropService, soilService or
     * harvestService) and throws if that one is unset.
     */
    public final ServiceLocator farmnetApi;
    public final BeaconDao beaconDao;
    public final Context context;

    /**
     * These hold the last loaded list of each kind and replay it to every new subscriber. They
     * start with no value, and the get methods treat that the same as an empty list by fetching.
     */
    public final io.reactivex.subjects.BehaviorSubject<List<HarvestStorageInfo>> seedsCache = io.reactivex.subjects.BehaviorSubject.create();
    public final io.reactivex.subjects.BehaviorSubject<List<Fertilizer>> fertilizersCache = io.reactivex.subjects.BehaviorSubject.create();
    public final io.reactivex.subjects.BehaviorSubject<List<PlantProtectant>> zenleBexCache = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * One gate per supply kind. A get call builds the fetching, deduplicating pipeline only when
     * tryRunTask grants, and that pipeline hands the permit back through releasePermit.
     */
    public final ThrottledTask seedsThrottle = new ThrottledTask(1, null, 6);
    public final ThrottledTask fertilizersThrottle = new ThrottledTask(1, null, 6);
    public final ThrottledTask zenleBexThrottle = new ThrottledTask(1, null, 6);

    public BeaconSupplyRepository(ServiceLocator farmnetApi, BeaconDao beaconDao, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(farmnetApi, "backendApi");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(beaconDao, "beaconDao");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.farmnetApi = farmnetApi;
        this.beaconDao = beaconDao;
        this.context = context;
    }

    /**
     * Emits a BeaconSupplies value for the beacon with this poiId, and emits again when the stored
     * beacon or any supply list it depends on changes. switchMap drops the previous beacon's
     * combined stream whenever the DAO emits, so only the latest assignments drive the output.
     */
    public final io.reactivex.Observable<BeaconSupplies> observeBeacon(String beaconPoiId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(beaconPoiId, "beaconPoiId");

        io.reactivex.Observable beacons = FlowHelpers.toPublisher(beaconDao.observeBeacon(beaconPoiId));

        // Combines the beacon with the supply lists it has assignments for
        final class BeaconAssignmentsMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public BeaconAssignmentsMapper() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Beacon2 coreBeacon = (Beacon2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coreBeacon, "coreBeacon");

                // Each supply kind is checked separately. A kind with no assignment gets a single
                // empty list instead of its cache stream, so combineLatest still receives a value
                // for it and no fetch starts for it.
                List assignments = coreBeacon.supplyAssignments;
                boolean noZenleBex = true;

                for (Object element : (Iterable) assignments) {
                    if (((SupplyAssignment) element).getType() == SupplyAssignmentType.PLANTPROTECTANT) {
                        noZenleBex = false;
                        break;
                    }
                }

                kotlin.collections.EmptyList empty = kotlin.collections.EmptyList.INSTANCE;

                io.reactivex.Observable zenleBex;

                if (noZenleBex) {
                    zenleBex = io.reactivex.Observable.just(empty);
                } else {
                    BeaconSupplyRepository beaconSupplyRepository = BeaconSupplyRepository.this;
                    // Not forced: a fetch happens only if the throttle grants and the protectant
                    // cache is empty (see getSeeds).
                    zenleBex = beaconSupplyRepository.getZenleBex(false);
                }

                boolean noSeeds = true;
                for (Object element2 : (Iterable) assignments) {
                    if (((SupplyAssignment) element2).getType() == SupplyAssignmentType.SEED) {
                        noSeeds = false;
                        break;
                    }
                }

                io.reactivex.Observable seeds;
                if (noSeeds) {
                    seeds = io.reactivex.Observable.just(empty);
                } else {
                    seeds = BeaconSupplyRepository.this.getSeeds(false);
                }

                boolean noFerts = true;
                for (Object element3 : (Iterable) assignments) {
                    if (((SupplyAssignment) element3).getType() == SupplyAssignmentType.FERTILIZER) {
                        noFerts = false;
                        break;
                    }
                }

                io.reactivex.Observable fertilizers;
                if (noFerts) {
                    fertilizers = io.reactivex.Observable.just(empty);
                } else {
                    BeaconSupplyRepository beaconSupplyRepository2 = BeaconSupplyRepository.this;
                    fertilizers = beaconSupplyRepository2.getFertilizers(false);
                }

                // combineLatest emits once all three sources have produced a value, and again on
                // any later change. The lists are passed to SupplyAssignmentMapper with the
                // beacon, in the order protectants, seeds, fertilizers.
                io.reactivex.Observable combined = io.reactivex.Observable.combineLatest(zenleBex, seeds, fertilizers, new SupplyAssignmentMapper<>(coreBeacon));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest\u2026neFunction(t1, t2, t3) })");
                return combined;
            }
        }

        io.reactivex.Observable result = beacons.switchMap(new DispatchingMapper(new BeaconAssignmentsMapper(), 11));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }

    /**
     * Builds a pipeline that runs when subscribed. prepareRequest comes first, then one
     * LoadSeedsFunction load per emitted item, then conversion to HarvestStorageInfo with
     * unconvertible seeds dropped. Each list is stored in seedsCache before it reaches the
     * subscriber.
     */
    public final io.reactivex.Observable fetchSeeds() {
        SeedRepository seedsApi = farmnetApi.cropService;
        if (seedsApi == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_seedsApi");
            throw null;
        }
        // The language is read once, when the pipeline is built, not on each subscription.
        String language = getLanguage2();
        io.reactivex.Observable input = seedsApi.prepareRequest();
        ErrorToEmptyList errorToEmptyList = ErrorToEmptyList.INSTANCE;

        // Only errors from prepareRequest are replaced, by the ErrorToEmptyList value. A failure
        // while loading or mapping still reaches the subscriber as an error.
        io.reactivex.internal.operators.observable.ObservableOnErrorReturn mapped1 = new io.reactivex.internal.operators.observable.ObservableOnErrorReturn(input, new ResultMapper(errorToEmptyList, 24));

        io.reactivex.internal.operators.observable.ObservableFlatMapSingle mapped2 = new io.reactivex.internal.operators.observable.ObservableFlatMapSingle(mapped1, new DispatchingMapper(new LoadSeedsFunction(seedsApi, language), 22), false);

        io.reactivex.internal.operators.observable.ObservableMap o = new io.reactivex.internal.operators.observable.ObservableMap(mapped2, new MappingAdapter(SeedsMapper.INSTANCE, 14));

        // The cache is written inside doOnEach before the list goes downstream, so a cache stream
        // concatenated after this one replays the same list. subscribeOn(io) runs the subscription
        // of the whole chain on the io scheduler.
        io.reactivex.Observable s = new io.reactivex.internal.operators.observable.ObservableDoOnEach(o, new CallbackConsumer(new SeedsSink(this), 8), io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribeOn(io.reactivex.schedulers.Schedulers.io());

        return s;
    }

    /**
     * Same shape as fetchSeeds, plus one step: loaded entries whose archived flag is not false are
     * removed before conversion to Fertilizer. Results are written to fertilizersCache.
     */
    public final io.reactivex.Observable fetchFertilizers() {
        FertilizerRepository fertilizerApi = farmnetApi.soilService;
        if (fertilizerApi == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_fertilizerApi");
            throw null;
        }
        String language = getLanguage2();
        io.reactivex.Observable input = fertilizerApi.prepareRequest();

        io.reactivex.internal.operators.observable.ObservableOnErrorReturn mapped1 = new io.reactivex.internal.operators.observable.ObservableOnErrorReturn(input, new MappingAdapter(FertilizerErrorFallback.INSTANCE, 25));

        io.reactivex.internal.operators.observable.ObservableFlatMapSingle mapped2 = new io.reactivex.internal.operators.observable.ObservableFlatMapSingle(mapped1, new ResultMapper(new LoadFertilizersFunction(fertilizerApi, language), 23), false);

        // Filtering comes before mapping, so FertilizerMapper only sees non-archived entries.
        io.reactivex.internal.operators.observable.ObservableMap o1 = new io.reactivex.internal.operators.observable.ObservableMap(mapped2, new MappingFunction(InactiveFertilizerFilter.INSTANCE, 10));

        io.reactivex.internal.operators.observable.ObservableMap o2 = new io.reactivex.internal.operators.observable.ObservableMap(o1, new MappingAdapter(FertilizerMapper.INSTANCE, 13));

        io.reactivex.Observable s = new io.reactivex.internal.operators.observable.ObservableDoOnEach(o2, new CallbackConsumer(new FertilizersSink(this), 7), io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribeOn(io.reactivex.schedulers.Schedulers.io());

        return s;
    }

    /**
     * Same shape as fetchFertilizers, using PlantProtectantFilter and then PlantProtectantMapper.
     * Each resulting list is passed to FieldsStoreSaver built with this repository.
     */
    public final io.reactivex.Observable fetchZenleBex() {
        PlantProtectantRepository plantProtectantApi = farmnetApi.harvestService;
        if (plantProtectantApi == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_plantProtectantApi");
            throw null;
        }
        String language = getLanguage2();
        io.reactivex.Observable input = plantProtectantApi.prepareRequest();

        io.reactivex.internal.operators.observable.ObservableOnErrorReturn mapped1 = new io.reactivex.internal.operators.observable.ObservableOnErrorReturn(input, new MappingFunction(PlantProtectantErrorFallback.INSTANCE, 24));

        io.reactivex.internal.operators.observable.ObservableFlatMapSingle mapped2 = new io.reactivex.internal.operators.observable.ObservableFlatMapSingle(mapped1, new MappingAdapter(new LoadZenleBexFunction(plantProtectantApi, language), 26), false);

        io.reactivex.internal.operators.observable.ObservableMap o1 = new io.reactivex.internal.operators.observable.ObservableMap(mapped2, new DispatchingMapper(PlantProtectantFilter.INSTANCE, 12));

        io.reactivex.internal.operators.observable.ObservableMap o2 = new io.reactivex.internal.operators.observable.ObservableMap(o1, new MappingFunction(PlantProtectantMapper.INSTANCE, 11));

        io.reactivex.Observable s = new io.reactivex.internal.operators.observable.ObservableDoOnEach(o2, new LambdaConsumer(new FieldsStoreSaver(this), 6), io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribeOn(io.reactivex.schedulers.Schedulers.io());

        return s;
    }

    /**
     * Chooses the stream for the seed list. When the throttle grants, force puts a fresh fetch in
     * front of the cache. Without force, a fetch runs only if the cache has no value or an empty
     * list; otherwise the cache alone is used. The chosen stream releases the permit on every
     * notification, runs BeaconUnbindTask on dispose and suppresses consecutive equal lists.
     */
    public final io.reactivex.Observable<List<HarvestStorageInfo>> getSeeds(boolean force) {
        io.reactivex.Observable source = this.seedsCache;
        // The throttle is asked first, even when force is true. A refused call gets the bare cache
        // from the else branch: no fetch, no permit to release and no deduplication.
        boolean done = this.seedsThrottle.tryRunTask();

        if (done) {
            if (force) {
                source = fetchSeeds().concatWith(source);
            } else {
                List v = (List) this.seedsCache.getValue();
                // No value and an empty list count alike. So if the server returned an empty list,
                // the next non-forced call that the throttle grants fetches again.
                boolean isEmpty = v == null || v.isEmpty();

                if (isEmpty) {
                    // Example: the cache is empty, so the fetch emits L and stores it in
                    // seedsCache. The concatenated cache then replays L, and distinctUntilChanged
                    // drops that second copy, so the subscriber sees L once and then later cache
                    // updates.
                    source = this.seedsCache.startWith(fetchSeeds().concatWith(this.seedsCache));
                } else {
                    // The cache holds items, so there is no network call, and the permit is
                    // released by the first replayed value.
                    source = this.seedsCache;
                }
            }

            final class SeedsLoadedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                public SeedsLoadedHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    io.reactivex.Notification it = (io.reactivex.Notification) obj;
                    // Every notification type, including a cached value or an error, returns the
                    // permit that tryRunTask took for this stream.
                    BeaconSupplyRepository.this.seedsThrottle.releasePermit();
                    return kotlin.Unit.INSTANCE;
                }
            }

            SeedsLoadedHandler handler = new SeedsLoadedHandler();
            io.reactivex.Observable o = source.doOnEach(new LambdaConsumer(handler, 5));
            BeaconUnbindTask unbind = new BeaconUnbindTask(1, this);

            // onDispose runs BeaconUnbindTask only when the subscriber disposes; completion and
            // error do not run it.
            io.reactivex.internal.operators.observable.ObservableDoOnLifecycle h = new io.reactivex.internal.operators.observable.ObservableDoOnLifecycle(o, io.reactivex.internal.functions.Functions.emptyConsumer(), unbind);

            // Uses identity as the key and equals for comparison, so a fetched list followed by an
            // equal replay from the cache reaches the subscriber once.
            return new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged(h, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        } else {
            return source;
        }
    }

    /**
     * Same decisions as getSeeds, applied to fertilizersCache and fertilizersThrottle. On dispose
     * it runs DispatchRunnable built with this repository.
     */
    public final io.reactivex.Observable<List<Fertilizer>> getFertilizers(boolean force) {
        io.reactivex.Observable source = this.fertilizersCache;
        boolean done = this.fertilizersThrottle.tryRunTask();

        if (done) {
            if (force) {
                source = fetchFertilizers().concatWith(source);
            } else {
                List v = (List) this.fertilizersCache.getValue();
                boolean isEmpty = v == null || v.isEmpty();

                if (isEmpty) {
                    source = this.fertilizersCache.startWith(fetchFertilizers().concatWith(this.fertilizersCache));
                } else {
                    source = this.fertilizersCache;
                }
            }

            final class FertilizersLoadedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                public FertilizersLoadedHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    io.reactivex.Notification it = (io.reactivex.Notification) obj;
                    BeaconSupplyRepository.this.fertilizersThrottle.releasePermit();
                    return kotlin.Unit.INSTANCE;
                }
            }

            FertilizersLoadedHandler handler = new FertilizersLoadedHandler();
            io.reactivex.Observable o = source.doOnEach(new ConsumerAdapter(handler, 11));
            DispatchRunnable dispatch = new DispatchRunnable(0, this);

            io.reactivex.internal.operators.observable.ObservableDoOnLifecycle h = new io.reactivex.internal.operators.observable.ObservableDoOnLifecycle(o, io.reactivex.internal.functions.Functions.emptyConsumer(), dispatch);

            return new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged(h, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        } else {
            return source;
        }
    }

    /**
     * Same rules as getSeeds, applied to zenleBexCache and zenleBexThrottle.
     */
    public final io.reactivex.Observable<List<PlantProtectant>> getZenleBex(boolean force) {
        io.reactivex.Observable source = this.zenleBexCache;
        boolean done = this.zenleBexThrottle.tryRunTask();

        if (done) {
            if (force) {
                source = fetchZenleBex().concatWith(source);
            } else {
                List v = (List) this.zenleBexCache.getValue();
                boolean isEmpty = v == null || v.isEmpty();

                if (isEmpty) {
                    source = this.zenleBexCache.startWith(fetchZenleBex().concatWith(this.zenleBexCache));
                } else {
                    source = this.zenleBexCache;
                }
            }

            final class ZenleBexLoadedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                public ZenleBexLoadedHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    io.reactivex.Notification it = (io.reactivex.Notification) obj;
                    BeaconSupplyRepository.this.zenleBexThrottle.releasePermit();
                    return kotlin.Unit.INSTANCE;
                }
            }

            ZenleBexLoadedHandler handler = new ZenleBexLoadedHandler();
            io.reactivex.Observable o = source.doOnEach(new ConsumerAdapter(handler, 12));
            DispatchRunnable dispatch = new DispatchRunnable(1, this);

            io.reactivex.internal.operators.observable.ObservableDoOnLifecycle h = new io.reactivex.internal.operators.observable.ObservableDoOnLifecycle(o, io.reactivex.internal.functions.Functions.emptyConsumer(), dispatch);

            return new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged(h, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        } else {
            return source;
        }
    }

    /**
     * Reads the primary locale of the app resources each time it is called and returns its
     * lowercase ISO 639 language code, such as "de".
     */
    public final String getLanguage2() {
        String language = this.context.getResources().getConfiguration().locale.getLanguage();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        return language;
    }
}
