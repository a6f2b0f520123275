/*
 * Contract for tracked devices: callers change the device set, observe it and related state as
 * flows or as a StateFlow route, and trigger a suspending sync that takes a force flag.
 */
package app.usecase;

import app.beacon3.Field;
import kotlin.coroutines.Continuation;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;

public interface TrackingRepository {
    void addDevice(Field device);

    void setDevices(List<String> ids);

    Flow<List<Field>> observeDevices();

    Flow getState();

    Flow observeLocation();

    StateFlow getRoute();

    void clear();

    Object sync(boolean force, Continuation<? super Unit> completion);

}
