/*
 * Builds the stream of warning lists for the beacon, connection and location state. getWarnings
 * derives Boolean flags from BeaconRepository, SyncRepository and ProfileStore. It computes an
 * optional field-input warning with WarningsCombiner from field events, location status, grouped
 * beacons and the profile type, then merges all six inputs in WarningListCombiner. A switchMap
 * then decides whether each list is repeated or delayed. lastLocationTimestamp is shared mutable
 * state: WarningsCombiner reads and writes it to limit repeats for one field, and
 * TimestampResetAction clears its field whenever the grouped beacons change.
 */
package app.usecase;

import app.api.coroutines.ResultMapper;
import app.beacon.Clock;
import app.beacon.DateFormatter;
import app.beacon3.NotificationDto;
import kotlinx.coroutines.rx2.RxConvertKt;
import app.main.viewmodel.MappingFunction;
import app.repository.BeaconRepository;
import app.repository.FieldsStateStore;
import app.repository.ProfileStore;
import app.startup.DispatchingMapper;
import app.sync.SyncRepository;
import app.ui.clicks.ConsumerAdapter;
import app.viewmodel2.MappingAdapter;
import common.FlowCaster;
import common.ListCombiner;
import core.model.CoreField;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class WarningsProvider implements WarningSource {
    public final BeaconRepository beaconRepository;
    public final SyncRepository mqttRepository;
    public final FieldsStateStore userRepository;
    public final Scheduler scheduler;
    public final DateFormatter clock;
    public final ProfileStore locationRepository;
    /**
     * The last field that passed the check in WarningsCombiner, paired with the time it was
     * recorded; a null first part makes the next non-null field count as new.
     */
    public Pair<CoreField, Long> lastLocationTimestamp;

    public WarningsProvider(ProfileStore locationRepository, BeaconRepository beaconRepository, SyncRepository mqttRepository, FieldsStateStore userRepository, Scheduler scheduler, Clock clock) {
        super();
        Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
        Intrinsics.checkNotNullParameter(beaconRepository, "beaconRepository");
        Intrinsics.checkNotNullParameter(mqttRepository, "mqttRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.locationRepository = locationRepository;
        this.beaconRepository = beaconRepository;
        this.mqttRepository = mqttRepository;
        this.userRepository = userRepository;
        this.scheduler = scheduler;
        this.clock = clock;
        // Starts with no field, so the first field event is never held back; this time comes from
        // System.currentTimeMillis, while later updates use clock.
        Long timeMillis1 = System.currentTimeMillis();
        this.lastLocationTimestamp = new Pair<>(null, timeMillis1);
    }

    @Override
    public final Observable<List<NotificationDto>> getWarnings() {
        BeaconRepository beacons = this.beaconRepository;
        // Enabled and active states are combined with ListCombiner; WarningListCombiner reads the
        // result as its first input, the noBluetooth flag.
        Observable enabledAndActiveSource = Observable.combineLatest(beacons.observeEnabled(), beacons.observeActive(), new ListCombiner());
        Intrinsics.checkExpressionValueIsNotNull(enabledAndActiveSource, "Observable.combineLatest\u2026ombineFunction(t1, t2) })");
        // Each ObservableDistinctUntilChanged built with identity and equalsPredicate drops a
        // value equal to the one before, as distinctUntilChanged() does. This stops repeated
        // inputs from producing a new list, which would make the switchMap below restart its timer
        // and emit again at once.
        io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged bluetoothUnavailable = new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(enabledAndActiveSource, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        Observable messages = this.mqttRepository.getMessages();
        // Message values pass through unchanged as the second input, which is read as the
        // noInternet flag.
        io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged internetUnavailable = new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(messages, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        ProfileStore locations = this.locationRepository;
        Observable beaconStates = locations.getProfileObservable();
        // The two flags built from getProfileObservable subscribe to it separately; this one
        // becomes the GPS_DISABLED flag.
        MappingAdapter notEnabledMapper = new MappingAdapter(NotEnabledPredicate.INSTANCE, 19);
        io.reactivex.internal.operators.observable.ObservableMap notEnabled = new io.reactivex.internal.operators.observable.ObservableMap<>(beaconStates, notEnabledMapper);
        io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged gpsDisabled = new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(notEnabled, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        Observable permissionStates = locations.getProfileObservable();
        ResultMapper permissionMapper = new ResultMapper(PermissionRequiredPredicate.INSTANCE, 19);
        io.reactivex.internal.operators.observable.ObservableMap permissionRequired = new io.reactivex.internal.operators.observable.ObservableMap<>(permissionStates, permissionMapper);
        // The permission flag is raised only while observeActive is also true, since
        // BooleanAndCombiner ANDs the two; combineLatest emits only once both have emitted.
        Observable permissionAndActive = Observable.combineLatest(new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(permissionRequired, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate()), beacons.observeActive(), new BooleanAndCombiner<>());
        Intrinsics.checkExpressionValueIsNotNull(permissionAndActive, "Observable.combineLatest\u2026ombineFunction(t1, t2) })");
        io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged bluetoothPermissionMissing = new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(permissionAndActive, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        Observable readyStates = locations.getReadyObservable();
        DispatchingMapper negateMapper = new DispatchingMapper(NegatePredicate.INSTANCE, 19);
        // The ready state is negated, so false from getReadyObservable becomes a true
        // noLocationFound flag.
        io.reactivex.internal.operators.observable.ObservableMap notReady = new io.reactivex.internal.operators.observable.ObservableMap<>(readyStates, negateMapper);
        io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged noLocationFound = new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(notReady, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        Flow<CoreField> fieldFlow = locations.getEventFlow();
        // Field events wrapped in MessageFlow become an Observable on the empty coroutine context;
        // WarningsCombiner reads each item as an Optional holding a CoreField.
        Observable privacyStatusPublisher = RxConvertKt.asObservable(FlowCaster.wrap(new MessageFlow(fieldFlow)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
        Observable statuses = locations.getStatusObservable();
        // Status values are deduplicated and read by WarningsCombiner as the locationActive flag.
        io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged locationActive = new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(statuses, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        Observable groupedSource = beacons.observeGrouped();
        ResultMapper excludeLocationMapper = new ResultMapper(ExcludeLocationFilter.INSTANCE, 20);
        // LOCATION entries are removed before deduplication, so a change in location beacons alone
        // neither reaches WarningsCombiner nor resets the stored field.
        io.reactivex.internal.operators.observable.ObservableMap groupedWithoutLocation = new io.reactivex.internal.operators.observable.ObservableMap<>(groupedSource, excludeLocationMapper);
        Observable groupedBeacons = new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(groupedWithoutLocation, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        TimestampResetAction timestampResetAction = new TimestampResetAction(this);
        // doOnNext runs TimestampResetAction before combineLatest receives the new grouping. When
        // WarningsCombiner then runs for that grouping, the stored field is null, so the current
        // field is evaluated instead of held back.
        Observable groupedBeaconsTimestamp = groupedBeacons.doOnNext(new ConsumerAdapter(timestampResetAction, 14));
        Observable snapshots = this.userRepository.getSnapshotObservable();
        MappingAdapter profileTypeMapper = new MappingAdapter(SnapshotValueSelector.INSTANCE, 20);
        // combineLatest recomputes the field warning whenever any of the four inputs changes,
        // using the latest value of each; it emits nothing until all four have emitted.
        Observable var2 = Observable.combineLatest(privacyStatusPublisher, locationActive, groupedBeaconsTimestamp,
                new io.reactivex.internal.operators.observable.ObservableMap<>(snapshots, profileTypeMapper), new WarningsCombiner<>(this));
        Intrinsics.checkExpressionValueIsNotNull(var2, "Observable.combineLatest\u2026nction(t1, t2, t3, t4) })");
        // Gives the sixth input an initial None so the warning list can appear before all the
        // field sources have emitted; otherwise combineLatest would hold back every warning.
        var2 = var2.startWith(com.gojuno.koptional.None.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(var2, "startWith(...)");
        // The argument order fixes what each flag means in WarningListCombiner: Bluetooth,
        // internet, GPS, permission, no location, field warning.
        Observable var12 = Observable.combineLatest(bluetoothUnavailable, internetUnavailable, gpsDisabled,
                bluetoothPermissionMissing, noLocationFound, var2, new WarningListCombiner<>());
        Intrinsics.checkExpressionValueIsNotNull(var12, "Observable.combineLatest\u20261, t2, t3, t4, t5, t6) })");

        // Field input warnings show up once after a two-minute delay; other warnings repeat every five minutes.
        final class WarningRefresher extends Lambda implements Function1 {
            public WarningRefresher() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                List messageList = (List) o;
                Intrinsics.checkNotNullParameter(messageList, "messageList");
                Observable refreshed;
                // An empty list is emitted once as EmptyList, and nothing further is scheduled.
                if (messageList.isEmpty()) {
                    refreshed = Observable.just(EmptyList.INSTANCE);
                } else {
                    Object first = CollectionsKt.first(messageList);
                    // Only the first entry decides the timing. WarningListCombiner puts the field
                    // warning after the GPS, no-location, Bluetooth and permission entries, so a
                    // list such as [GPS_DISABLED, FIELD_INPUT_MISSING_MACHINE] takes the
                    // five-minute branch.
                    if (first != NotificationDto.FIELD_INPUT_MISSING_GENERAL
                            && CollectionsKt.first(messageList) != NotificationDto.FIELD_INPUT_MISSING_MACHINE
                            && CollectionsKt.first(messageList) != NotificationDto.FIELD_INPUT_MISSING_EQUIPMENT
                            && CollectionsKt.first(messageList) != NotificationDto.FIELD_INPUT_MISSING_SUPPLY) {
                        // Ticks at 0 ms and then every 300000 ms on the injected scheduler. Each
                        // tick is replaced by the same list, so the list is emitted at once and
                        // then repeatedly until a new list arrives.
                        Observable ticks = Observable.interval(0L, 300000L, TimeUnit.MILLISECONDS, scheduler);
                        MappingAdapter passThrough = new MappingAdapter(new DevicesPassThrough(messageList), 21);
                        refreshed = new io.reactivex.internal.operators.observable.ObservableMap<>(ticks, passThrough);
                    } else {
                        // Ticks at 0 ms and 120000 ms: EquipmentListSelector turns tick 0 into an
                        // empty list and tick 1 into the list, and take(2) then completes, so the
                        // field warning stays hidden for the first two minutes.
                        Observable ticks = Observable.interval(0L, 120000L, TimeUnit.MILLISECONDS, scheduler);
                        MappingFunction selector = new MappingFunction(new EquipmentListSelector(messageList), 21);
                        refreshed = new io.reactivex.internal.operators.observable.ObservableMap<>(ticks, selector).take(2L);
                    }
                }
                return refreshed;
            }
        }
        WarningRefresher refresher = new WarningRefresher();
        // switchMap drops the previous timer stream whenever a new list arrives, so only the
        // latest list is repeated or delayed.
        Observable warnings = var12.switchMap(new MappingFunction(refresher, 20));
        Intrinsics.checkNotNullExpressionValue(warnings, "switchMap(...)");
        return warnings;
    }
}
