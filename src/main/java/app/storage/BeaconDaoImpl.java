package app.storage;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.g0_2;

import com.google.gson.Gson;

import s0.i0_2;
import s0.k0_2;
import s0.y_2;

import app.db.entity.DbBeacon;
import app.json2.SupplyAssignmentJsonKt;

public final class BeaconDaoImpl implements BeaconDao {
    public final SupplyAssignmentJsonKt __beaconConverter = new SupplyAssignmentJsonKt();
    public final s0.w_2 __db;
    public final s0.j_2 __insertAdapterOfDbBeacon;
    public final s0.j_2 __updateAdapterOfDbBeacon;
    public final BeaconDeleteAllStatement __preparedStmtOfDeleteAll;

    @Override
    public final gd.k_2 getAllBeacons() {
        // No bind arguments. The table list names the table the query reads.
        y_2 query = y_2.g(0, "SELECT * from DbBeacon");
        String[] tables = {"DbBeacon"};
        BeaconListQuery callable = new BeaconListQuery(this, query);
        return i0_2.a(__db, tables, callable);
    }

    @Override
    public final void replaceAll(ArrayList<DbBeacon> beacons) {
        s0.w_2 db = __db;
        // Both steps share one transaction. n() is reached only if deleteAll and insertAll both
        // finish, and l() in finally always ends it, so a failing insert does not commit the
        // delete.
        db.c();
        try {
            deleteAll();
            insertAll(beacons);
            db.n();
        } finally {
            db.l();
        }
    }

    @Override
    public final g0_2 getBeaconById(String beaconPoiId) {
        // A null id binds SQL NULL, and "= NULL" never matches in SQL, so that lookup finds no
        // row.
        y_2 query = y_2.g(1, "SELECT * from DbBeacon WHERE DbBeacon.beaconPoiId=?");
        if (beaconPoiId == null) {
            query.s0(1);
        } else {
            query.x(1, beaconPoiId);
        }
        String[] tables = {"DbBeacon"};
        BeaconQuery callable = new BeaconQuery(this, query);
        return a5.a_2.l(__db, tables, callable);
    }

    public BeaconDaoImpl(s0.w_2 __db) {
        this.__db = __db;
        __insertAdapterOfDbBeacon = new s0.j_2(__db, 1) {
            @Override
            public final String c() {
                // OR ABORT: a row that breaks a table constraint fails the statement instead of
                // replacing the stored row.
                return "INSERT OR ABORT INTO `DbBeacon` (`beaconPoiId`,`uuid`,`major`,`minor`,`externalId`,`beaconType`,`name`,`imageURL`,`imageToken`,`supplyAssignments`,`couplingType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(v0.f_2 statement, Object entity) {
                // Bind indices 1 to 11 follow the column order in c(). Adding or moving a column
                // means changing both places.
                DbBeacon beacon = (DbBeacon) entity;
                String beaconPoiId = beacon.beaconPoiId;
                if (beaconPoiId == null) {
                    statement.s0(1);
                } else {
                    statement.x(1, beaconPoiId);
                }
                String uuid = beacon.uuid;
                if (uuid == null) {
                    statement.s0(2);
                } else {
                    statement.x(2, uuid);
                }
                // H takes the value first and the index second, unlike x and s0. major and minor
                // are primitive ints, so they are always bound and never NULL.
                statement.H(beacon.major, 3);
                statement.H(beacon.minor, 4);
                String externalId = beacon.externalId;
                if (externalId == null) {
                    statement.s0(5);
                } else {
                    statement.x(5, externalId);
                }
                String beaconType = beacon.beaconType;
                if (beaconType == null) {
                    statement.s0(6);
                } else {
                    statement.x(6, beaconType);
                }
                String name = beacon.name;
                if (name == null) {
                    statement.s0(7);
                } else {
                    statement.x(7, name);
                }
                String imageURL = beacon.imageURL;
                if (imageURL == null) {
                    statement.s0(8);
                } else {
                    statement.x(8, imageURL);
                }
                String imageToken = beacon.imageToken;
                if (imageToken == null) {
                    statement.s0(9);
                } else {
                    statement.x(9, imageToken);
                }
                // Supply assignments are stored as a JSON array
                List supplyAssignments = beacon.supplyAssignments;
                // Gson writes a null list as the text null and an empty list as [], so column 10
                // is never SQL NULL.
                String json = new Gson().toJson(supplyAssignments);
                statement.x(10, json);
                String couplingType = beacon.couplingType;
                if (couplingType == null) {
                    statement.s0(11);
                } else {
                    statement.x(11, couplingType);
                }
            }
        };
        __updateAdapterOfDbBeacon = new s0.j_2(__db, 0) {
            @Override
            public final String c() {
                // The WHERE key is bound from the same beaconPoiId as the SET value, so an update
                // finds the row by its current id and cannot change that id.
                return "UPDATE OR ABORT `DbBeacon` SET `beaconPoiId` = ?,`uuid` = ?,`major` = ?,`minor` = ?,`externalId` = ?,`beaconType` = ?,`name` = ?,`imageURL` = ?,`imageToken` = ?,`supplyAssignments` = ?,`couplingType` = ? WHERE `beaconPoiId` = ?";
            }

            @Override
            public final void e(v0.f_2 statement, Object entity) {
                DbBeacon beacon = (DbBeacon) entity;
                String beaconPoiId = beacon.beaconPoiId;
                if (beaconPoiId == null) {
                    statement.s0(1);
                } else {
                    statement.x(1, beaconPoiId);
                }
                String uuid = beacon.uuid;
                if (uuid == null) {
                    statement.s0(2);
                } else {
                    statement.x(2, uuid);
                }
                statement.H(beacon.major, 3);
                statement.H(beacon.minor, 4);
                String externalId = beacon.externalId;
                if (externalId == null) {
                    statement.s0(5);
                } else {
                    statement.x(5, externalId);
                }
                String beaconType = beacon.beaconType;
                if (beaconType == null) {
                    statement.s0(6);
                } else {
                    statement.x(6, beaconType);
                }
                String name = beacon.name;
                if (name == null) {
                    statement.s0(7);
                } else {
                    statement.x(7, name);
                }
                String imageURL = beacon.imageURL;
                if (imageURL == null) {
                    statement.s0(8);
                } else {
                    statement.x(8, imageURL);
                }
                String imageToken = beacon.imageToken;
                if (imageToken == null) {
                    statement.s0(9);
                } else {
                    statement.x(9, imageToken);
                }
                List supplyAssignments = beacon.supplyAssignments;
                String json = new Gson().toJson(supplyAssignments);
                statement.x(10, json);
                String couplingType = beacon.couplingType;
                if (couplingType == null) {
                    statement.s0(11);
                } else {
                    statement.x(11, couplingType);
                }
                // Index 12 is the WHERE placeholder and must stay the last bind.
                String whereBeaconPoiId = beacon.beaconPoiId;
                if (whereBeaconPoiId == null) {
                    statement.s0(12);
                } else {
                    statement.x(12, whereBeaconPoiId);
                }
            }
        };
        __preparedStmtOfDeleteAll = new BeaconDeleteAllStatement(__db);
    }

    @Override
    public final void insert(DbBeacon beacon) {
        s0.w_2 db = __db;
        db.b();
        db.c();
        try {
            __insertAdapterOfDbBeacon.f(beacon);
            db.n();
        } finally {
            db.l();
        }
    }

    @Override
    public final int update(DbBeacon beacon) {
        s0.w_2 db = __db;
        db.b();
        db.c();
        int rows;
        try {
            s0.j_2 adapter = __updateAdapterOfDbBeacon;
            v0.f_2 statement = adapter.a();
            int updated;
            try {
                adapter.e(statement, beacon);
                updated = statement.y();
            } finally {
                // The statement goes back to the adapter even when binding or execution throws.
                adapter.d(statement);
            }
            rows = updated;
            db.n();
        } finally {
            db.l();
        }
        return rows;
    }

    /**
     * The whole list is inserted in one transaction. Under OR ABORT one conflicting row makes the
     * call throw, and none of the list is committed. An empty list writes nothing.
     */
    public final void insertAll(ArrayList<DbBeacon> beacons) {
        s0.w_2 db = __db;
        db.b();
        db.c();
        try {
            __insertAdapterOfDbBeacon.g(beacons);
            db.n();
        } finally {
            db.l();
        }
    }

    /**
     * The statement is acquired before the transaction begins and handed back in finally after it
     * ends, so it is returned even on failure.
     */
    public final int deleteAll() {
        s0.w_2 db = __db;
        db.b();
        k0_2 deleteStatement = __preparedStmtOfDeleteAll;
        v0.f_2 statement = deleteStatement.a();
        db.c();
        int deleted;
        try {
            deleted = statement.y();
            db.n();
        } finally {
            db.l();
            deleteStatement.d(statement);
        }
        return deleted;
    }
}
