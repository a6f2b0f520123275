package app.repository;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import core.model.CoreField;
import app.beacon.DateFormatter;
import app.api2.ServiceLocator;
import app.main.viewmodel.MappingFunction;
import app.data.dao.FieldsStore;
import app.ui.clicks.ConsumerAdapter;
import app.main.viewmodel.FunctionAdapter;
import xb.FieldApi;
import xb.FieldQuery;

/**
 * Field data for the app. Fetches fields from the API, maps and simplifies them, saves them to the
 * fields store, and exposes them as a shared stream.
 */
public final class FieldRepository implements SupplyRepository {
    public final ServiceLocator farmnetApi;
    public final FieldsStore fieldDao;
    public final DateFormatter timestampProvider;
    public final wc.s_2 scheduler;
    public final xd.k_2 fieldsObservable$delegate;
    public final kotlinx.coroutines.flow.i0_2 pendingIds;
    public final kotlinx.coroutines.flow.i0_2 selectedIds;

    public FieldRepository(ServiceLocator farmnetApi, FieldsStore fieldDao, DateFormatter timestampProvider, wc.s_2 scheduler) {
        le.i_2.f(farmnetApi, "farmnetApi");
        le.i_2.f(fieldDao, "fieldDao");
        le.i_2.f(timestampProvider, "timestampProvider");
        le.i_2.f(scheduler, "scheduler");
        this.farmnetApi = farmnetApi;
        this.fieldDao = fieldDao;
        this.timestampProvider = timestampProvider;
        this.scheduler = scheduler;
        final class FieldsObservableFactory extends le.k_2 implements ke.a_2 {
            public FieldsObservableFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // 3,600,000 ms is 60 × 60 × 1000, which is one hour. The initial value 0 is in the
                // same unit.
                TimeUnit unit = TimeUnit.MILLISECONDS;
                FieldRepository repository = FieldRepository.this;
                // re-fetch every hour
                wc.n_2 interval = wc.n_2.s(0L, 3600000L, unit, repository.scheduler);
                FieldsFetchTrigger fetchTrigger = new FieldsFetchTrigger(repository);
                wc.n_2 fetches = interval.q(new FunctionAdapter(fetchTrigger, 9));
                FieldsStore fieldDao = repository.fieldDao;
                // Each fetch stream is combined with the stored fields. Both come from this
                // repository.
                wc.n_2 concatenated = wc.n_2.u(fetches, fieldDao.observeFields());
                // observeFields is called a second time so the error fallback has its own source,
                // separate from the combined stream.
                id.y_2 storedFields = fieldDao.observeFields();
                if (storedFields == null) {
                    throw new NullPointerException("next is null");
                }
                // on error, continue with the stored fields
                cd.a_2.k_2 fallback = new cd.a_2.k_2<>(storedFields);
                id.a0_2 withFallback = new id.a0_2<>(concatenated, fallback);
                // A buffer size of 1 means only the latest list is held for replay.
                cd.b_2.c(1, "bufferSize");
                // share the stream and replay the latest list to new subscribers
                id.g0_2.f_2 bufferFactory = new id.g0_2.f_2<>();
                AtomicReference reference = new AtomicReference<>();
                id.g0_2.h_2 replaySource = new id.g0_2.h_2<>(reference, bufferFactory);
                return new id.g0_2<>(replaySource, withFallback, reference, bufferFactory).F();
            }
        }
        // The stream is built by the factory above and is read back through getValue in
        // getManualBeacons.
        fieldsObservable$delegate = c3.r_2.E(new FieldsObservableFactory());
        // Both start as null, meaning nothing is pending and nothing is selected.
        pendingIds = a5.a_2.e(null);
        selectedIds = a5.a_2.e(null);
    }

    @Override
    public final kotlinx.coroutines.flow.i0_2 getSelectedIds() {
        return selectedIds;
    }

    /**
     * Returns the stored fields last-update time, not a duration.
     */
    @Override
    public final wc.n_2<Long> getSyncInterval() {
        return fieldDao.getFieldsLastUpdateDate();
    }

    @Override
    public final void setSelectedIds(List<String> ids) {
        selectedIds.e(ids);
    }

    /**
     * The loading state is the pendingIds value.
     */
    @Override
    public final kotlinx.coroutines.flow.i0_2 getLoading() {
        return pendingIds;
    }

    @Override
    public final id.v_2 refreshBeacons(boolean forceRefresh) {
        id.l0_2 subscribed = fetchFields(forceRefresh).A(td.a_2.c);
        id.f_2 wrapped = new id.f_2<>(subscribed);
        return new id.v_2<>(wrapped);
    }

    @Override
    public final wc.n_2<List<CoreField>> getManualBeacons() {
        Object value = fieldsObservable$delegate.getValue();
        le.i_2.e(value, "getValue(...)");
        return (wc.n_2) value;
    }

    /**
     * Every path maps results through FieldDtoMapper and saves each mapped list through
     * FieldCacheSaver, which also stamps the last-update time.
     */
    public final id.g_2 fetchFields(boolean forceUpdate) {
        FieldApi fieldApi = farmnetApi.fieldApi;
        // Without fieldApi the call ends in an exception. No stream is returned.
        if (fieldApi == null) {
            le.i_2.l("fieldApi");
            throw null;
        }
        // The language is read from the default locale on every call, so a locale change applies
        // to the next fetch.
        String languageCode = Locale.getDefault().getLanguage();
        le.i_2.e(languageCode, "getLanguage(...)");
        wc.n_2 source;
        // Both branches send the same FieldQuery arguments. Only the surrounding subject handling
        // differs.
        if (forceUpdate) {
            // emit fieldApi.subject() first, and again in place of the request if it fails
            id.x_2 current = fieldApi.subject();
            wc.n_2 remote = fieldApi.execute(new FieldQuery(fieldApi, languageCode, true, false, true)).i();
            le.i_2.e(remote, "toObservable(...)");
            // subject() is called again here, so the fallback gets its own source, separate from
            // the leading emission.
            id.x_2 fallbackSource = fieldApi.subject();
            cd.a_2.k_2 fallback = new cd.a_2.k_2<>(fallbackSource);
            source = wc.n_2.u(current, new id.a0_2<>(remote, fallback));
            le.i_2.c(source);
        } else {
            source = fieldApi.execute(new FieldQuery(fieldApi, languageCode, true, false, true)).i();
            le.i_2.e(source, "toObservable(...)");
        }
        FieldDtoMapper mapper = FieldDtoMapper.INSTANCE;
        MappingFunction mapFunction = new MappingFunction(mapper, 15);
        id.y_2 mapped = new id.y_2<>(source, mapFunction);
        id.f_2 wrapped = new id.f_2<>(mapped);
        FieldCacheSaver cacheSaver = new FieldCacheSaver(this);
        ConsumerAdapter onNext = new ConsumerAdapter(cacheSaver, 10);
        cd.a_2.h_2 errorHandler = cd.a_2.d;
        cd.a_2.g_2 completeAction = cd.a_2.c;
        return new id.g_2<>(wrapped, onNext, errorHandler, completeAction);
    }
}
