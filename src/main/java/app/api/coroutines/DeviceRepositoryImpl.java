package app.api.coroutines;

import a1.i0_2;

import app.adapters.MapperAdapter;
import app.api2.ServiceLocator;
import app.functions.MapperFunction;
import app.main.viewmodel.MappingFunction;
import app.repository.DeviceRepository;

/**
 * Each fetch pairs a source built from a suspend call with a singleton mapper that turns API
 * models into domain objects.
 */
public final class DeviceRepositoryImpl implements DeviceRepository {
    public final ServiceLocator api;
    public static final Companion Companion = new Companion();

    @Override
    public final jd.l fetchDevicesPositions(String deviceId, long timestamp) {
        jd.a_2 source = i0_2.J(new FetchDevicePositionsSuspend(this, deviceId, timestamp, null));
        PositionsMapper positionsMapper = PositionsMapper.INSTANCE;
        // The adapters differ per fetch (ResultMapper, MappingFunction, MapperAdapter,
        // MapperFunction). The second argument is the kind that adapter is given.
        ResultMapper mapper = new ResultMapper(positionsMapper, 0);
        return new jd.l<>(source, mapper);
    }

    @Override
    public final jd.l fetchDevices() {
        jd.a_2 source = i0_2.J(new ReadServerDevicesSuspend(this, null));
        DeviceMapper deviceMapper = DeviceMapper.INSTANCE;
        MappingFunction mapper = new MappingFunction(deviceMapper, 1);
        return new jd.l<>(source, mapper);
    }

    @Override
    public final jd.l fetchTelematics() {
        // Telematics and machines call h on their source before mapping. Positions and devices do
        // not.
        jd.p_2 source = i0_2.J(new GetDeviceTanListSuspend(this, null)).h(td.a_2.c);
        TanResponseMapper tanMapper = TanResponseMapper.INSTANCE;
        MapperAdapter mapper = new MapperAdapter(tanMapper, 2);
        return new jd.l<>(source, mapper);
    }

    @Override
    public final jd.l fetchMachines() {
        jd.p_2 source = i0_2.J(new FetchMachinesSuspend(this, null)).h(td.a_2.c);
        MachineFilter machineFilter = MachineFilter.INSTANCE;
        MapperFunction mapper = new MapperFunction(machineFilter, 0);
        return new jd.l<>(source, mapper);
    }

    public DeviceRepositoryImpl(ServiceLocator api) {
        this.api = api;
    }

    public static final class Companion {
    }
}
