package app.storage;

import app.db.entity.DbPosition;

public final class PositionInsertionAdapter extends s0.j_2 {
    public PositionInsertionAdapter(s0.w_2 database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // nullif(?, 0) binds an id of 0 as NULL, leaving _id to the database. With OR REPLACE, a
        // nonzero id overwrites the row that holds it.
        return "INSERT OR REPLACE INTO `DbPosition` (`latitude`,`longitude`,`timestamp`,`_id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override
    public final void e(v0.f_2 statement, Object entity) {
        DbPosition position = (DbPosition) entity;
        statement.C(1, position.latitude);
        statement.C(2, position.longitude);
        statement.H(position.timestamp, 3);
        // An id of 0 marks a position that has no _id of its own yet.
        statement.H(position.id, 4);
    }
}
