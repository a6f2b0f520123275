package app.usecase;

import java.util.List;
import core.model.CoreField;
import app.sync.SyncRepository;

public final class BeaconSaveMapper extends le.k_2 implements ke.l {
    public final BeaconUseCaseImpl beaconUseCase;

    public BeaconSaveMapper(BeaconUseCaseImpl useCase) {
        super(1);
        this.beaconUseCase = useCase;
    }

    @Override
    public final Object m(Object value) {
        // Expects location first and list second, as BeaconListMapper builds the pair. Otherwise
        // the casts fail.
        xd.h_2 pair = (xd.h_2) value;
        CoreField location = (CoreField) pair.t;
        List list = (List) pair.u;
        SyncRepository mqttRepository = this.beaconUseCase.mqttRepository;
        le.Intrinsics.c(location);
        le.Intrinsics.c(list);
        // Sends the location together with its full beacon list in a single publish call.
        mqttRepository.publish(location, list);
        return xd.o_2.a;
    }
}
