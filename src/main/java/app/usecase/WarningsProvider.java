package app.usecase;

import app.api.coroutines.ResultMapper;
import app.beacon.Clock;
import app.beacon.DateFormatter;
import app.beacon3.NotificationDto;
import app.flow.FlowHelpers;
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
import ke.Function1;
import kotlinx.coroutines.flow.e_2;
import le.Intrinsics;
import le.Lambda;
import wc.Observable;
import wc.Scheduler;
import xd.Pair;
import yd.CollectionsKt;
import yd.EmptyList;

/**
 * Builds the user's warning list from beacon, connectivity, location and field-input state, and
 * re-emits it on a timer.
 */
public final class WarningsProvider implements WarningSource {
    public final BeaconRepository beaconRepository;
    public final SyncRepository mqttRepository;
    public final FieldsStateStore userRepository;
    public final Scheduler scheduler;
    public final DateFormatter clock;
    public final ProfileStore locationRepository;
    /**
     * Holds the field last checked for missing input and the time it was seen. It starts with no
     * field, so the first field seen always counts as new.
     */
    public Pair<CoreField, Long> lastLocationTimestamp;

    public WarningsProvider(ProfileStore locationRepository, BeaconRepository beaconRepository, SyncRepository mqttRepository, FieldsStateStore userRepository, Scheduler scheduler, Clock clock) {
        super();
        Intrinsics.f(locationRepository, "locationRepository");
        Intrinsics.f(beaconRepository, "beaconRepository");
        Intrinsics.f(mqttRepository, "mqttRepository");
        Intrinsics.f(userRepository, "userRepository");
        Intrinsics.f(scheduler, "scheduler");
        this.locationRepository = locationRepository;
        this.beaconRepository = beaconRepository;
        this.mqttRepository = mqttRepository;
        this.userRepository = userRepository;
        this.scheduler = scheduler;
        this.clock = clock;
        Long timeMillis1 = System.currentTimeMillis();
        this.lastLocationTimestamp = new Pair<>(null, timeMillis1);
    }

    @Override
    public final Observable<List<NotificationDto>> getWarnings() {
        BeaconRepository beacons = this.beaconRepository;
        Observable enabledAndActiveSource = Observable.j(beacons.observeEnabled(), beacons.observeActive(), new ListCombiner());
        Intrinsics.b(enabledAndActiveSource, "Observable.combineLatest\u2026ombineFunction(t1, t2) })");
        id.f_2 bluetoothUnavailable = new id.f_2<>(enabledAndActiveSource);
        id.f_2 messages = this.mqttRepository.getMessages();
        id.f_2 internetUnavailable = new id.f_2<>(messages);
        ProfileStore locations = this.locationRepository;
        Observable beaconStates = locations.getProfileObservable();
        // The GPS and permission warnings both come from the same profile stream.
        // NotEnabledPredicate leaves out the permission-required state, so only the permission
        // warning fires for it.
        MappingAdapter notEnabledMapper = new MappingAdapter(NotEnabledPredicate.INSTANCE, 19);
        id.y_2 notEnabled = new id.y_2<>(beaconStates, notEnabledMapper);
        id.f_2 gpsDisabled = new id.f_2<>(notEnabled);
        Observable permissionStates = locations.getProfileObservable();
        ResultMapper permissionMapper = new ResultMapper(PermissionRequiredPredicate.INSTANCE, 19);
        id.y_2 permissionRequired = new id.y_2<>(permissionStates, permissionMapper);
        // The permission warning needs the permission to be required and beacons to be active at
        // the same time.
        Observable permissionAndActive = Observable.j(new id.f_2<>(permissionRequired), beacons.observeActive(), new BooleanAndCombiner<>());
        Intrinsics.b(permissionAndActive, "Observable.combineLatest\u2026ombineFunction(t1, t2) })");
        id.f_2 bluetoothPermissionMissing = new id.f_2<>(permissionAndActive);
        Observable readyStates = locations.getReadyObservable();
        DispatchingMapper negateMapper = new DispatchingMapper(NegatePredicate.INSTANCE, 19);
        id.y_2 notReady = new id.y_2<>(readyStates, negateMapper);
        id.f_2 noLocationFound = new id.f_2<>(notReady);
        e_2<CoreField> fieldFlow = locations.getEventFlow();
        id.d_2 privacyStatusPublisher = FlowHelpers.toPublisher(FlowCaster.wrap(new MessageFlow(fieldFlow)));
        Observable statuses = locations.getStatusObservable();
        id.f_2 locationActive = new id.f_2<>(statuses);
        Observable groupedSource = beacons.observeGrouped();
        // The LOCATION group is removed here. WarningsCombiner reads only the EQUIPMENT and
        // MACHINE groups.
        ResultMapper excludeLocationMapper = new ResultMapper(ExcludeLocationFilter.INSTANCE, 20);
        id.y_2 groupedWithoutLocation = new id.y_2<>(groupedSource, excludeLocationMapper);
        Observable groupedBeacons = new id.f_2<>(groupedWithoutLocation);
        // When it runs, the 30-minute hold in WarningsCombiner is skipped for the next field.
        TimestampResetAction timestampResetAction = new TimestampResetAction(this);
        id.g_2 groupedBeaconsTimestamp = groupedBeacons.o(new ConsumerAdapter(timestampResetAction, 14));
        id.s_2 snapshots = this.userRepository.getSnapshotObservable();
        MappingAdapter profileTypeMapper = new MappingAdapter(SnapshotValueSelector.INSTANCE, 20);
        // The order must match WarningsCombiner's casts: field, location active, grouped beacons,
        // profile type.
        Observable var2 = Observable.l(privacyStatusPublisher, locationActive, groupedBeaconsTimestamp,
                new id.y_2<>(snapshots, profileTypeMapper), new WarningsCombiner<>(this));
        Intrinsics.b(var2, "Observable.combineLatest\u2026nction(t1, t2, t3, t4) })");
        var2 = var2.w(h1.a_2.a);
        Intrinsics.e(var2, "startWith(...)");
        // The order must match WarningListCombiner's t1 to t6: bluetooth, internet, GPS,
        // permission, no location, field input.
        Observable var12 = Observable.i(bluetoothUnavailable, internetUnavailable, gpsDisabled,
                bluetoothPermissionMissing, noLocationFound, var2, new WarningListCombiner<>());
        Intrinsics.b(var12, "Observable.combineLatest\u20261, t2, t3, t4, t5, t6) })");

        // Field input warnings show up once after a two-minute delay; other warnings repeat every five minutes.
        final class WarningRefresher extends Lambda implements Function1 {
            public WarningRefresher() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                List messageList = (List) o;
                Intrinsics.f(messageList, "messageList");
                Observable refreshed;
                // An empty list is emitted once, with no timer.
                if (messageList.isEmpty()) {
                    refreshed = Observable.t(EmptyList.INSTANCE);
                } else {
                    // Only the first element picks the timer. GPS, location and Bluetooth warnings
                    // come before the field-input one, so any of them puts the list on the
                    // five-minute path.
                    Object first = CollectionsKt.j1(messageList);
                    if (first != NotificationDto.FIELD_INPUT_MISSING_GENERAL
                            && CollectionsKt.j1(messageList) != NotificationDto.FIELD_INPUT_MISSING_MACHINE
                            && CollectionsKt.j1(messageList) != NotificationDto.FIELD_INPUT_MISSING_EQUIPMENT
                            && CollectionsKt.j1(messageList) != NotificationDto.FIELD_INPUT_MISSING_SUPPLY) {
                        // 300000 ms is 5 minutes. DevicesPassThrough re-emits the same list on
                        // every tick of the injected scheduler.
                        id.w_2 ticks = Observable.s(0L, 300000L, TimeUnit.MILLISECONDS, scheduler);
                        MappingAdapter passThrough = new MappingAdapter(new DevicesPassThrough(messageList), 21);
                        refreshed = new id.y_2<>(ticks, passThrough);
                    } else {
                        // 120000 ms is 2 minutes. EquipmentListSelector maps tick 0 to an empty
                        // list and later ticks to the list.
                        id.w_2 ticks = Observable.s(0L, 120000L, TimeUnit.MILLISECONDS, scheduler);
                        MappingFunction selector = new MappingFunction(new EquipmentListSelector(messageList), 21);
                        refreshed = new id.y_2<>(ticks, selector).C(2L);
                    }
                }
                return refreshed;
            }
        }
        WarningRefresher refresher = new WarningRefresher();
        Observable warnings = var12.B(new MappingFunction(refresher, 20));
        Intrinsics.e(warnings, "switchMap(...)");
        return warnings;
    }
}
