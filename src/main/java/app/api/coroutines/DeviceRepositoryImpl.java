/*
 * Serves device data to RxJava callers by running suspend requests inside rxSingle and mapping
 * their results with shared converter singletons. Each fetch method builds a fresh cold Single, so
 * nothing is sent until it is subscribed, and every subscription runs the request again. The raw
 * result passes through a mapping adapter into a SingleMap, so a failing request or converter
 * reaches the subscriber as the Single's error.
 */
package app.api.coroutines;

import kotlinx.coroutines.rx2.RxSingleKt;

import app.adapters.MapperAdapter;
import app.api2.ServiceLocator;
import app.functions.MapperFunction;
import app.main.viewmodel.MappingFunction;
import app.repository.DeviceRepository;

public final class DeviceRepositoryImpl implements DeviceRepository {
    /**
     * Held for the suspend blocks, which each receive this repository instance.
     */
    public final ServiceLocator api;
    public static final Companion Companion = new Companion();

    @Override
    public final io.reactivex.internal.operators.single.SingleMap fetchDevicesPositions(String deviceId, long timestamp) {
        // rxSingle with an empty context runs the block on the default coroutine dispatcher; the
        // block gets the device id and timestamp as given.
        io.reactivex.Single source = RxSingleKt.rxSingle(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new FetchDevicePositionsSuspend(this, deviceId, timestamp, null));
        PositionsMapper positionsMapper = PositionsMapper.INSTANCE;
        // Positions are converted by PositionsMapper through ResultMapper; the kind value 0 does
        // not change what ResultMapper calls.
        ResultMapper mapper = new ResultMapper(positionsMapper, 0);
        return new io.reactivex.internal.operators.single.SingleMap<>(source, mapper);
    }

    @Override
    public final io.reactivex.internal.operators.single.SingleMap fetchDevices() {
        io.reactivex.Single source = RxSingleKt.rxSingle(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new ReadServerDevicesSuspend(this, null));
        DeviceMapper deviceMapper = DeviceMapper.INSTANCE;
        // Device lists go through DeviceMapper.
        MappingFunction mapper = new MappingFunction(deviceMapper, 0);
        return new io.reactivex.internal.operators.single.SingleMap<>(source, mapper);
    }

    @Override
    public final io.reactivex.internal.operators.single.SingleMap fetchTelematics() {
        // Unlike positions and devices, this Single subscribes on the IO scheduler.
        io.reactivex.Single source = RxSingleKt.rxSingle(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new GetDeviceTanListSuspend(this, null)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        TanResponseMapper tanMapper = TanResponseMapper.INSTANCE;
        MapperAdapter mapper = new MapperAdapter(tanMapper, 2);
        return new io.reactivex.internal.operators.single.SingleMap<>(source, mapper);
    }

    @Override
    public final io.reactivex.internal.operators.single.SingleMap fetchMachines() {
        io.reactivex.Single source = RxSingleKt.rxSingle(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new FetchMachinesSuspend(this, null)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        MachineFilter machineFilter = MachineFilter.INSTANCE;
        // MachineFilter drops archived or id-less machines before converting them.
        MapperFunction mapper = new MapperFunction(machineFilter, 0);
        return new io.reactivex.internal.operators.single.SingleMap<>(source, mapper);
    }

    public DeviceRepositoryImpl(ServiceLocator api) {
        this.api = api;
    }

    /**
     * Empty holder with no members.
     */
    public static final class Companion {
    }
}
