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

/**
 * Keeps one cache and one ThrottledTask for each supply kind: seeds, fertilizers and plant
 * protectants. Each list is loaded from the backend in the device language. The three get and
 * fetch methods mirror each other, so a change to one usually belongs in all three.
 */
public final class BeaconSupplyRepository {
    public final ServiceLocator farmnetApi;
    public final BeaconDao beaconDao;
    public final Context context;

    public final ud.a_2<List<HarvestStorageInfo>> seedsCache = new ud.a_2<>();
    public final ud.a_2<List<Fertilizer>> fertilizersCache = new ud.a_2<>();
    public final ud.a_2<List<PlantProtectant>> zenleBexCache = new ud.a_2<>();

    public final ThrottledTask seedsThrottle = new ThrottledTask(1, null, 6);
    public final ThrottledTask fertilizersThrottle = new ThrottledTask(1, null, 6);
    public final ThrottledTask zenleBexThrottle = new ThrottledTask(1, null, 6);

    public BeaconSupplyRepository(ServiceLocator farmnetApi, BeaconDao beaconDao, Context context) {
        le.Intrinsics.f(farmnetApi, "backendApi");
        le.Intrinsics.f(beaconDao, "beaconDao");
        le.Intrinsics.f(context, "context");
        this.farmnetApi = farmnetApi;
        this.beaconDao = beaconDao;
        this.context = context;
    }

    /**
     * For each emission of the beacon, builds a combined stream of the three supply lists. A
     * supply kind is only requested when the beacon has at least one assignment of that type, so a
     * beacon without fertilizer assignments never starts a fertilizer fetch.
     */
    public final wc.Observable<BeaconSupplies> observeBeacon(String beaconPoiId) {
        le.Intrinsics.f(beaconPoiId, "beaconPoiId");

        wc.Observable beacons = FlowHelpers.toPublisher(beaconDao.observeBeacon(beaconPoiId));

        // Combines the beacon with the supply lists it has assignments for
        final class BeaconAssignmentsMapper extends le.k_2 implements ke.l {
            public BeaconAssignmentsMapper() {
                super(1);
            }

            @Override
            public final Object m(Object obj) {
                Beacon2 coreBeacon = (Beacon2) obj;
                le.Intrinsics.f(coreBeacon, "coreBeacon");

                List assignments = coreBeacon.supplyAssignments;
                boolean noZenleBex = true;

                // Each scan stops at the first matching assignment. An empty assignment list
                // leaves all three flags true, so no request is made at all.
                for (Object element : (Iterable) assignments) {
                    if (((SupplyAssignment) element).getType() == SupplyAssignmentType.PLANTPROTECTANT) {
                        noZenleBex = false;
                        break;
                    }
                }

                yd.u_2 empty = yd.u_2.t;

                wc.Observable zenleBex;

                if (noZenleBex) {
                    // The constant keeps three inputs for the combine even when this kind is
                    // unused.
                    zenleBex = wc.Observable.t(empty);
                } else {
                    BeaconSupplyRepository beaconSupplyRepository = BeaconSupplyRepository.this;
                    // force=false lets a filled cache be reused instead of fetched again.
                    zenleBex = beaconSupplyRepository.getZenleBex(false);
                }

                boolean noSeeds = true;
                for (Object element2 : (Iterable) assignments) {
                    if (((SupplyAssignment) element2).getType() == SupplyAssignmentType.SEED) {
                        noSeeds = false;
                        break;
                    }
                }

                wc.Observable seeds;
                if (noSeeds) {
                    seeds = wc.Observable.t(empty);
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

                wc.Observable fertilizers;
                if (noFerts) {
                    fertilizers = wc.Observable.t(empty);
                } else {
                    BeaconSupplyRepository beaconSupplyRepository2 = BeaconSupplyRepository.this;
                    fertilizers = beaconSupplyRepository2.getFertilizers(false);
                }

                // SupplyAssignmentMapper is given this emission's beacon. The streams are joined
                // in the order plant protectants, seeds, fertilizers.
                wc.Observable combined = wc.Observable.k(zenleBex, seeds, fertilizers, new SupplyAssignmentMapper<>(coreBeacon));
                le.Intrinsics.b(combined, "Observable.combineLatest\u2026neFunction(t1, t2, t3) })");
                return combined;
            }
        }

        wc.Observable result = beacons.q(new DispatchingMapper(new BeaconAssignmentsMapper(), 11));
        le.Intrinsics.e(result, "flatMap(...)");
        return result;
    }

    /**
     * Loads seeds and hands them to seedsCache through SeedsSink. The stages run in this order:
     * the ErrorToEmptyList stage, the load in the device language, then mapping to
     * HarvestStorageInfo.
     */
    public final id.l0_2 fetchSeeds() {
        SeedRepository seedsApi = farmnetApi.cropService;
        // When cropService is unset, this method never returns normally: throw null raises a
        // NullPointerException if the call above it returns.
        if (seedsApi == null) {
            le.Intrinsics.l("_seedsApi");
            throw null;
        }
        // The language is read from the locale at call time, so a locale change applies from the
        // next fetch on.
        String language = getLanguage2();
        id.x_2 input = seedsApi.prepareRequest();
        ErrorToEmptyList errorToEmptyList = ErrorToEmptyList.INSTANCE;

        id.b0_2 mapped1 = new id.b0_2(input, new ResultMapper(errorToEmptyList, 24));

        id.o_2 mapped2 = new id.o_2(mapped1, new DispatchingMapper(new LoadSeedsFunction(seedsApi, language), 22));

        id.y_2 o = new id.y_2(mapped2, new MappingAdapter(SeedsMapper.INSTANCE, 14));

        id.l0_2 s = new id.g_2(o, new CallbackConsumer(new SeedsSink(this), 8), cd.a_2.d, cd.a_2.c).A(td.Schedulers.c);

        return s;
    }

    /**
     * Same shape as fetchSeeds, for fertilizers, stored into fertilizersCache through
     * FertilizersSink.
     */
    public final id.l0_2 fetchFertilizers() {
        FertilizerRepository fertilizerApi = farmnetApi.soilService;
        if (fertilizerApi == null) {
            le.Intrinsics.l("_fertilizerApi");
            throw null;
        }
        String language = getLanguage2();
        id.x_2 input = fertilizerApi.prepareRequest();

        id.b0_2 mapped1 = new id.b0_2(input, new MappingAdapter(FertilizerErrorFallback.INSTANCE, 25));

        id.o_2 mapped2 = new id.o_2(mapped1, new ResultMapper(new LoadFertilizersFunction(fertilizerApi, language), 23));

        // InactiveFertilizerFilter reads the archived flag of ApiFertilizer, so it has to run
        // before FertilizerMapper turns the entries into domain objects.
        id.y_2 o1 = new id.y_2(mapped2, new MappingFunction(InactiveFertilizerFilter.INSTANCE, 10));

        id.y_2 o2 = new id.y_2(o1, new MappingAdapter(FertilizerMapper.INSTANCE, 13));

        id.l0_2 s = new id.g_2(o2, new CallbackConsumer(new FertilizersSink(this), 7), cd.a_2.d, cd.a_2.c).A(td.Schedulers.c);

        return s;
    }

    /**
     * Same shape as fetchSeeds, for plant protectants; the result is handed to FieldsStoreSaver.
     */
    public final id.l0_2 fetchZenleBex() {
        PlantProtectantRepository plantProtectantApi = farmnetApi.harvestService;
        if (plantProtectantApi == null) {
            le.Intrinsics.l("_plantProtectantApi");
            throw null;
        }
        String language = getLanguage2();
        id.x_2 input = plantProtectantApi.prepareRequest();

        id.b0_2 mapped1 = new id.b0_2(input, new MappingFunction(PlantProtectantErrorFallback.INSTANCE, 24));

        id.o_2 mapped2 = new id.o_2(mapped1, new MappingAdapter(new LoadZenleBexFunction(plantProtectantApi, language), 26));

        // Filtering comes before mapping, as in the fertilizer pipeline.
        id.y_2 o1 = new id.y_2(mapped2, new DispatchingMapper(PlantProtectantFilter.INSTANCE, 12));

        id.y_2 o2 = new id.y_2(o1, new MappingFunction(PlantProtectantMapper.INSTANCE, 11));

        id.l0_2 s = new id.g_2(o2, new LambdaConsumer(new FieldsStoreSaver(this), 6), cd.a_2.d, cd.a_2.c).A(td.Schedulers.c);

        return s;
    }

    /**
     * Returns seedsCache unchanged when tryRunTask refuses. Otherwise force=true fetches whatever
     * the cache holds. force=false fetches only when the cached value is null or an empty list,
     * and returns a filled cache as is.
     */
    public final wc.Observable<List<HarvestStorageInfo>> getSeeds(boolean force) {
        wc.Observable source = this.seedsCache;
        boolean done = this.seedsThrottle.tryRunTask();

        if (done) {
            if (force) {
                source = fetchSeeds().n(source);
            } else {
                List v = (List) this.seedsCache.H();
                boolean isEmpty = v == null || v.isEmpty();

                // An empty list counts as not loaded, so a backend that returned no seeds is asked
                // again on the next non-forced call the throttle lets through.
                if (isEmpty) {
                    source = this.seedsCache.x(fetchSeeds().n(this.seedsCache));
                } else {
                    source = this.seedsCache;
                }
            }

            final class SeedsLoadedHandler extends le.k_2 implements ke.l {
                public SeedsLoadedHandler() {
                    super(1);
                }

                @Override
                public final Object m(Object obj) {
                    wc.m_2 it = (wc.m_2) obj;
                    // Pairs with the tryRunTask call at the top of getSeeds.
                    BeaconSupplyRepository.this.seedsThrottle.releasePermit();
                    return xd.Unit.INSTANCE;
                }
            }

            SeedsLoadedHandler handler = new SeedsLoadedHandler();
            id.g_2 o = source.o(new LambdaConsumer(handler, 5));
            BeaconUnbindTask unbind = new BeaconUnbindTask(1, this);

            id.h_2 h = new id.h_2(o, cd.a_2.d, unbind);

            return new id.f_2(h);
        } else {
            return source;
        }
    }

    /**
     * Same rules as getSeeds, applied to fertilizersCache and fertilizersThrottle.
     */
    public final wc.Observable<List<Fertilizer>> getFertilizers(boolean force) {
        wc.Observable source = this.fertilizersCache;
        boolean done = this.fertilizersThrottle.tryRunTask();

        if (done) {
            if (force) {
                source = fetchFertilizers().n(source);
            } else {
                List v = (List) this.fertilizersCache.H();
                boolean isEmpty = v == null || v.isEmpty();

                if (isEmpty) {
                    source = this.fertilizersCache.x(fetchFertilizers().n(this.fertilizersCache));
                } else {
                    source = this.fertilizersCache;
                }
            }

            final class FertilizersLoadedHandler extends le.k_2 implements ke.l {
                public FertilizersLoadedHandler() {
                    super(1);
                }

                @Override
                public final Object m(Object obj) {
                    wc.m_2 it = (wc.m_2) obj;
                    BeaconSupplyRepository.this.fertilizersThrottle.releasePermit();
                    return xd.Unit.INSTANCE;
                }
            }

            FertilizersLoadedHandler handler = new FertilizersLoadedHandler();
            id.g_2 o = source.o(new ConsumerAdapter(handler, 11));
            DispatchRunnable dispatch = new DispatchRunnable(0, this);

            id.h_2 h = new id.h_2(o, cd.a_2.d, dispatch);

            return new id.f_2(h);
        } else {
            return source;
        }
    }

    /**
     * Same rules as getSeeds, applied to zenleBexCache and zenleBexThrottle.
     */
    public final wc.Observable<List<PlantProtectant>> getZenleBex(boolean force) {
        wc.Observable source = this.zenleBexCache;
        boolean done = this.zenleBexThrottle.tryRunTask();

        if (done) {
            if (force) {
                source = fetchZenleBex().n(source);
            } else {
                List v = (List) this.zenleBexCache.H();
                boolean isEmpty = v == null || v.isEmpty();

                if (isEmpty) {
                    source = this.zenleBexCache.x(fetchZenleBex().n(this.zenleBexCache));
                } else {
                    source = this.zenleBexCache;
                }
            }

            final class ZenleBexLoadedHandler extends le.k_2 implements ke.l {
                public ZenleBexLoadedHandler() {
                    super(1);
                }

                @Override
                public final Object m(Object obj) {
                    wc.m_2 it = (wc.m_2) obj;
                    BeaconSupplyRepository.this.zenleBexThrottle.releasePermit();
                    return xd.Unit.INSTANCE;
                }
            }

            ZenleBexLoadedHandler handler = new ZenleBexLoadedHandler();
            id.g_2 o = source.o(new ConsumerAdapter(handler, 12));
            DispatchRunnable dispatch = new DispatchRunnable(1, this);

            id.h_2 h = new id.h_2(o, cd.a_2.d, dispatch);

            return new id.f_2(h);
        } else {
            return source;
        }
    }

    /**
     * Language code of the current configuration locale, for example de on a German device.
     */
    public final String getLanguage2() {
        String language = this.context.getResources().getConfiguration().locale.getLanguage();
        le.Intrinsics.e(language, "getLanguage(...)");
        return language;
    }
}
