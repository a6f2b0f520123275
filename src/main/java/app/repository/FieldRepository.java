/*
 * Keeps the user's fields by combining server fetches with the local field store. fetchFields
 * builds a single pipeline: it queries the field API in the device language, maps the results with
 * FieldDtoMapper, drops repeated equal lists and saves each new list with its time through
 * FieldCacheSaver. getManualBeacons returns a lazily built, shared stream that repeats that fetch
 * every hour and merges it with the stored fields. refreshBeacons runs one fetch and reports only
 * completion or error. pendingIds and selectedIds are state flows that start as null and are
 * handed out under more than one name.
 */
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

public final class FieldRepository implements SupplyRepository {
    /**
     * Holds fieldApi, which fetchFields reads on each call and which must be set by then.
     */
    public final ServiceLocator farmnetApi;
    public final FieldsStore fieldDao;
    public final DateFormatter timestampProvider;
    public final io.reactivex.Scheduler scheduler;
    /**
     * FieldsObservableFactory builds this on the first getManualBeacons call, and later calls get
     * the same shared stream.
     */
    public final kotlin.Lazy fieldsObservable$delegate;
    /**
     * Starts as null; getLoading and observeProfiles return the mutable flow itself, so callers
     * can write to it.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow pendingIds;
    /**
     * Starts as null; setSelectedIds and setSelectedBeaconIds write it, and getSelectedIds and
     * observeSyncState return it.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow selectedIds;

    public FieldRepository(ServiceLocator farmnetApi, FieldsStore fieldDao, DateFormatter timestampProvider, io.reactivex.Scheduler scheduler) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(farmnetApi, "farmnetApi");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fieldDao, "fieldDao");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestampProvider, "timestampProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.farmnetApi = farmnetApi;
        this.fieldDao = fieldDao;
        this.timestampProvider = timestampProvider;
        this.scheduler = scheduler;
        final class FieldsObservableFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public FieldsObservableFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TimeUnit unit = TimeUnit.MILLISECONDS;
                FieldRepository repository = FieldRepository.this;
                // re-fetch every hour
                io.reactivex.Observable interval = io.reactivex.Observable.interval(0L, 3600000L, unit, repository.scheduler);
                FieldsFetchTrigger fetchTrigger = new FieldsFetchTrigger(repository);
                // The interval's first tick comes at once because the initial delay is 0, so
                // subscribing starts a fetch straight away; flatMap merges each tick's
                // fetchFields(false) stream as results arrive, so fetches may overlap.
                io.reactivex.Observable fetches = interval.flatMap(new FunctionAdapter(fetchTrigger, 9));
                FieldsStore fieldDao = repository.fieldDao;
                // The lists stored in fieldDao.observeFields() are merged with the mapped fetch
                // results into one stream.
                io.reactivex.Observable concatenated = io.reactivex.Observable.merge(fetches, fieldDao.observeFields());
                io.reactivex.internal.operators.observable.ObservableMap storedFields = fieldDao.observeFields();
                // A null fallback stream throws NullPointerException here, before the pipeline is
                // built.
                if (storedFields == null) {
                    throw new NullPointerException("next is null");
                }
                // on error, continue with the stored fields
                io.reactivex.functions.Function fallback = io.reactivex.internal.functions.Functions.justFunction(storedFields);
                // After an error from either merged source, the stream carries on with only a
                // second observeFields() subscription, so the hourly fetches stop from then on.
                io.reactivex.internal.operators.observable.ObservableOnErrorNext withFallback = new io.reactivex.internal.operators.observable.ObservableOnErrorNext<>(concatenated, fallback, false);
                io.reactivex.internal.functions.ObjectHelper.verifyPositive(1, "bufferSize");
                // share the stream and replay the latest list to new subscribers
                AtomicReference reference = new AtomicReference<>();
                // refCount disconnects when the last subscriber leaves; the next subscriber
                // reconnects, which restarts the interval and fetches at once.
                return io.reactivex.internal.operators.observable.ObservableReplay.create(withFallback, 1).refCount();
            }
        }
        fieldsObservable$delegate = kotlin.LazyKt.lazy(new FieldsObservableFactory());
        pendingIds = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        selectedIds = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    }

    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getSelectedIds() {
        return selectedIds;
    }

    @Override
    public final io.reactivex.Observable<Long> getSyncInterval() {
        // Emits the store's last fields update time, which FieldCacheSaver writes in milliseconds
        // from timestampProvider.
        return fieldDao.getFieldsLastUpdateDate();
    }

    @Override
    public final void setSelectedIds(List<String> ids) {
        selectedIds.setValue(ids);
    }

    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getLoading() {
        return pendingIds;
    }

    @Override
    public final io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable refreshBeacons(boolean forceRefresh) {
        // The fetch runs on Schedulers.io(), and the ignore-elements step drops every list, so the
        // caller sees only completion or error; each distinct list is still saved inside
        // fetchFields.
        io.reactivex.Observable subscribed = fetchFields(forceRefresh).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged wrapped = new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(subscribed, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        return new io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable<>(wrapped);
    }

    @Override
    public final io.reactivex.Observable<List<CoreField>> getManualBeacons() {
        // The first call builds the stream through the lazy delegate, and every caller gets that
        // same instance.
        Object value = fieldsObservable$delegate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (io.reactivex.Observable) value;
    }

    // The SupplyRepository members under their interface names, each forwarding to the member
    // above that takes its place.

    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow observeProfiles() {
        // observeProfiles returns the loading flow, pendingIds.
        return getLoading();
    }

    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow observeSyncState() {
        return getSelectedIds();
    }

    @Override
    public final void setSelectedBeaconIds(List<String> list) {
        setSelectedIds(list);
    }

    /**
     * Builds a new fetch pipeline on each call. Both branches use the same FieldQuery with the
     * device language; forceUpdate only adds the subject stream around the request.
     */
    public final io.reactivex.internal.operators.observable.ObservableDoOnEach fetchFields(boolean forceUpdate) {
        FieldApi fieldApi = farmnetApi.fieldApi;
        // fieldApi is a late-initialised property, and reading it while unset throws
        // UninitializedPropertyAccessException here.
        if (fieldApi == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fieldApi");
            throw null;
        }
        // The language code of the default locale, for example "de" on a German device, goes into
        // the FieldQuery.
        String languageCode = Locale.getDefault().getLanguage();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(languageCode, "getLanguage(...)");
        io.reactivex.Observable source;
        if (forceUpdate) {
            // emit fieldApi.subject() first, and again in place of the request if it fails
            io.reactivex.Observable current = fieldApi.subject();
            io.reactivex.Observable remote = fieldApi.execute(new FieldQuery(fieldApi, languageCode, true, false, true)).toObservable();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(remote, "toObservable(...)");
            io.reactivex.Observable fallbackSource = fieldApi.subject();
            io.reactivex.functions.Function fallback = io.reactivex.internal.functions.Functions.justFunction(fallbackSource);
            source = io.reactivex.Observable.merge(current, new io.reactivex.internal.operators.observable.ObservableOnErrorNext<>(remote, fallback, false));
            kotlin.jvm.internal.Intrinsics.checkNotNull(source);
        } else {
            source = fieldApi.execute(new FieldQuery(fieldApi, languageCode, true, false, true)).toObservable();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(source, "toObservable(...)");
        }
        FieldDtoMapper mapper = FieldDtoMapper.INSTANCE;
        MappingFunction mapFunction = new MappingFunction(mapper, 0);
        io.reactivex.internal.operators.observable.ObservableMap mapped = new io.reactivex.internal.operators.observable.ObservableMap<>(source, mapFunction);
        // Within one subscription, consecutive lists that are equal by equals are dropped, so an
        // unchanged response is not saved or stamped again.
        io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged wrapped = new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(mapped, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        FieldCacheSaver cacheSaver = new FieldCacheSaver(this);
        ConsumerAdapter onNext = new ConsumerAdapter(cacheSaver, 10);
        // Errors and completion pass through untouched; only onNext saves a list.
        io.reactivex.functions.Consumer errorHandler = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action completeAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        return new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(wrapped, onNext, errorHandler, completeAction, completeAction);
    }
}
