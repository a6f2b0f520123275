/*
 * Stores tracked positions with their beacons in a database through LocationDao, reads them back
 * as location-with-beacons lists, and picks the MQTT broker address. saveLocationWithBeacons
 * writes one DbMQTTLocation per call. read maps each list the DAO emits through DbLocationMapper.
 * loadLocation returns a Single that deletes rows older than the given time through
 * TimeQueryCallable, but only once it is subscribed.
 */
package app.data.dao;

import app.api.coroutines.ResultMapper;
import app.storage.LocationDao;
import core.model.Beacon2;
import core.model.CorePosition;
import de.mimetro.activecore.data.database.room.model.DbMQTTLocation;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.single.SingleFromCallable;
import prefs.PreferencesStore;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class LocationDataSourceImpl implements LocationDataSource {
    public final LocationDao locationDao;
    public final PreferencesStore preferences;

    public LocationDataSourceImpl(LocationDao locationDao, PreferencesStore preferences) {
        this.locationDao = locationDao;
        this.preferences = preferences;
    }

    @Override // app.data.dao.LocationDataSource
    public Observable<Integer> observeCount() {
        return this.locationDao.countLocations();
    }

    @Override // app.data.dao.LocationDataSource
    public SingleFromCallable loadLocation(long time) {
        // Nothing is deleted until subscription; each subscription calls deleteLocationsBefore
        // again, and the Single emits its result.
        return new SingleFromCallable<>(new TimeQueryCallable(0, time, this));
    }

    @Override // app.data.dao.LocationDataSource
    public String getBrokerUrl() {
        // The setting "active.broker" (a system property) points a run at another broker, for
        // example tcp://127.0.0.1:1883 (Debian's mosquitto); without it the backends below apply.
        String broker = System.getProperty("active.broker");
        if (broker != null) {
            return broker;
        }
        String str;
        // The backend preference is read up to three times. "preprod" and "dev-13" each select
        // their own host. "prod", any unrecognised value and a missing setting all select the same
        // broker.
        boolean zA = kotlin.jvm.internal.Intrinsics.areEqual(this.preferences.getString("backend", ""), "prod");
        PreferencesStore preferencesStore = this.preferences;
        if (zA) {
            str = "ssl://iot.broker.example:8883";
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(preferencesStore.getString("backend", ""), "preprod")) {
            str = "ssl://iot-perf.broker.example:8883";
        } else {
            str = kotlin.jvm.internal.Intrinsics.areEqual(this.preferences.getString("backend", ""), "dev-13") ? "ssl://iot-test.broker.example:8883" : "ssl://iot.broker.example:8883";
        }
        return str;
    }

    @Override // app.data.dao.LocationDataSource
    public void saveLocationWithBeacons(Pair<CorePosition, ? extends List<Beacon2>> locationWithBeacons) {
        CorePosition corePosition = locationWithBeacons.getFirst();
        double d = corePosition.latitude;
        double d2 = corePosition.longitude;
        long j = corePosition.timestamp;
        Iterable beacons = locationWithBeacons.getSecond();
        // Each Beacon2 is wrapped as an MQTTBeacon in input order; an empty list stores the
        // position with no beacons.
        ArrayList<DbMQTTLocation.MQTTBeacon> mqttBeacons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(beacons, 10));
        for (Beacon2 it : (Iterable<Beacon2>) beacons) {
            mqttBeacons.add(new DbMQTTLocation.MQTTBeacon(it));
        }
        this.locationDao.insertLocation(new DbMQTTLocation(d, d2, j, mqttBeacons, 0L));
    }

    @Override // app.data.dao.LocationDataSource
    public FlowableMap read() {
        Flowable flowableLocations = this.locationDao.read();
        DbLocationMapper dbLocationMapper = DbLocationMapper.INSTANCE;
        // Each emitted row list becomes a list of converted locations, with rows that fail
        // conversion left out by DbLocationMapper.
        return new FlowableMap<>(flowableLocations, new ResultMapper(dbLocationMapper, 3));
    }
}
