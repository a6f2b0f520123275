package app.data.dao;

import app.api.coroutines.ResultMapper;
import app.storage.LocationDao;
import core.model.Beacon2;
import core.model.CorePosition;
import de.mimetro.activecore.data.database.room.model.DbMQTTLocation;
import gd.k_2;
import gd.q_2;
import jd.j_2;
import prefs.PreferencesStore;
import wc.n_2;
import xd.h_2;
import yd.m_2;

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
    public n_2<Integer> observeCount() {
        return this.locationDao.countLocations();
    }

    @Override // app.data.dao.LocationDataSource
    public j_2 loadLocation(long time) {
        // The callable deletes locations before time when run; classId 0 makes it cast the target
        // to this class.
        return new j_2<>(new TimeQueryCallable(0, time, this));
    }

    @Override // app.data.dao.LocationDataSource
    public String getBrokerUrl() {
        String str;
        // The "backend" key is read again for each comparison; a missing or unrecognised value
        // gets the same broker as "prod".
        boolean zA = le.i_2.a(this.preferences.getString("backend", ""), "prod");
        PreferencesStore preferencesStore = this.preferences;
        if (zA) {
            str = "ssl://iot.broker.example:8883";
        } else if (le.i_2.a(preferencesStore.getString("backend", ""), "preprod")) {
            str = "ssl://iot-perf.broker.example:8883";
        } else {
            str = le.i_2.a(this.preferences.getString("backend", ""), "dev-13") ? "ssl://iot-test.broker.example:8883" : "ssl://iot.broker.example:8883";
        }
        return str;
    }

    @Override // app.data.dao.LocationDataSource
    public void saveLocationWithBeacons(h_2<CorePosition, ? extends List<Beacon2>> locationWithBeacons) {
        // The pair's first element is the position, the second its beacons; each beacon is wrapped
        // for storage.
        CorePosition corePosition = locationWithBeacons.t;
        double d = corePosition.latitude;
        double d2 = corePosition.longitude;
        long j = corePosition.timestamp;
        Iterable beacons = locationWithBeacons.u;
        ArrayList<DbMQTTLocation.MQTTBeacon> mqttBeacons = new ArrayList<>(m_2.V0(beacons));
        for (Beacon2 it : (Iterable<Beacon2>) beacons) {
            mqttBeacons.add(new DbMQTTLocation.MQTTBeacon(it));
        }
        this.locationDao.insertLocation(new DbMQTTLocation(d, d2, j, mqttBeacons, 0L));
    }

    @Override // app.data.dao.LocationDataSource
    public q_2 read() {
        // Rows that fail to convert are dropped by DbLocationMapper, not thrown.
        k_2 flowableLocations = this.locationDao.read();
        DbLocationMapper dbLocationMapper = DbLocationMapper.INSTANCE;
        return new q_2<>(flowableLocations, new ResultMapper(dbLocationMapper, 3));
    }
}
