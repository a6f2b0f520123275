package app.usecase;

import app.beacon3.Field;
import be.Continuation;
import java.util.List;
import kotlinx.coroutines.flow.b_2;
import kotlinx.coroutines.flow.c0_2;
import kotlinx.coroutines.flow.e_2;
import kotlinx.coroutines.flow.f0_2;
import xd.Unit;

public interface TrackingRepository {
    void addDevice(Field device);

    void setDevices(List<String> ids);

    e_2<List<Field>> observeDevices();

    c0_2 getState();

    b_2 observeLocation();

    f0_2 getRoute();

    void clear();

    /**
     * The Continuation parameter makes this a Kotlin suspend function when seen from Java.
     */
    Object sync(boolean force, Continuation<? super Unit> completion);

}
