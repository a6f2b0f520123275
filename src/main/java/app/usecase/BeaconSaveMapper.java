/*
 * Side-effect step of the tracking pipeline: each position-and-beacons pair is unpacked and
 * published through the use case's sync repository, and Unit is returned.
 */
package app.usecase;

import java.util.List;
import core.model.CorePosition;
import app.sync.SyncRepository;

public final class BeaconSaveMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BeaconUseCaseImpl beaconUseCase;

    public BeaconSaveMapper(BeaconUseCaseImpl useCase) {
        super(1);
        this.beaconUseCase = useCase;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Pair pair = (kotlin.Pair) value;
        CorePosition location = (CorePosition) pair.getFirst();
        List list = (List) pair.getSecond();
        SyncRepository mqttRepository = this.beaconUseCase.mqttRepository;
        // Both halves must be non-null; a null one throws before anything is published.
        kotlin.jvm.internal.Intrinsics.checkNotNull(location);
        kotlin.jvm.internal.Intrinsics.checkNotNull(list);
        mqttRepository.publish(location, list);
        return kotlin.Unit.INSTANCE;
    }
}
