/*
 * Stores DbField rows through Room and streams them back via FieldListQuery, which Room re-runs
 * whenever DbField changes. Inserts use INSERT OR REPLACE, so writing a field whose key is already
 * stored overwrites that row instead of failing. The geometry map is serialized with the Gson held
 * by __fieldConverter, the same object FieldListQuery uses to parse it back. replaceAll wraps
 * deleteAll and insertAll in one outer transaction, so the table either becomes exactly the new
 * list or keeps its old rows.
 */
package app.storage;

import java.util.ArrayList;

import com.google.gson.Gson;

import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import app.db.entity.DbField;

public final class FieldDaoImpl implements FieldDao {
    /**
     * Its delegate is used as a Gson both here and in FieldListQuery, so writing and reading
     * geometry share one serializer.
     */
    public final FieldGeometryConverter __fieldConverter = new FieldGeometryConverter();
    public final androidx.room.RoomDatabase __db;
    public final androidx.room.EntityInsertionAdapter __upsertAdapterOfDbField;
    public final FieldDeleteAllStatement __preparedStmtOfDeleteAll;

    @Override
    public final io.reactivex.Flowable getAllFields() {
        // No bind arguments; FieldListQuery releases the pooled query when finalized.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from DbField", 0);
        String[] tables = {"DbField"};
        FieldListQuery callable = new FieldListQuery(this, query);
        // Room re-runs the callable and emits the full list after any write to DbField.
        return RxRoom.createFlowable(__db, tables, callable);
    }

    @Override
    public final void replaceAll(ArrayList<DbField> fields) {
        androidx.room.RoomDatabase db = __db;
        db.beginTransaction();
        try {
            // Deleting first means no earlier field survives; both calls open nested transactions,
            // and a failure in either rolls back the outer one, leaving the old rows in place.
            deleteAll();
            insertAll(fields);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public FieldDaoImpl(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        __upsertAdapterOfDbField = new androidx.room.EntityInsertionAdapter(__db) {
            @Override
            public final String createQuery() {
                // On a key conflict the old row is removed and this one inserted, so a list
                // holding two fields with the same fieldId keeps the later one.
                return "INSERT OR REPLACE INTO `DbField` (`fieldId`,`name`,`geometry`,`farmableAreaInHa`,`number`,`cropName`,`cropAbbreviation`,`cropHexColor`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                DbField field = (DbField) entity;
                String fieldId = field.fieldId;
                if (fieldId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, fieldId);
                }
                String name = field.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                // The geometry map is stored as JSON
                String geometry = ((Gson) FieldDaoImpl.this.__fieldConverter.delegate).toJson(field.geometry);
                if (geometry == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, geometry);
                }
                Float farmableAreaInHa = field.farmableAreaInHa;
                if (farmableAreaInHa == null) {
                    statement.bindNull(4);
                } else {
                    // The Float is widened to a double for SQLite; 12.5 hectares is stored as
                    // 12.5.
                    statement.bindDouble(4, farmableAreaInHa.floatValue());
                }
                String number = field.number;
                if (number == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, number);
                }
                String cropName = field.cropName;
                if (cropName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, cropName);
                }
                String cropAbbreviation = field.cropAbbreviation;
                if (cropAbbreviation == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, cropAbbreviation);
                }
                String cropHexColor = field.cropHexColor;
                if (cropHexColor == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, cropHexColor);
                }
            }
        };
        __preparedStmtOfDeleteAll = new FieldDeleteAllStatement(__db);
    }

    public final void insertAll(ArrayList<DbField> fields) {
        androidx.room.RoomDatabase db = __db;
        // Room throws on the main thread unless main-thread queries are allowed.
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // The whole list goes in under one transaction, so a failure partway leaves none of it
            // stored.
            __upsertAdapterOfDbField.insert(fields);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns how many rows were removed, 0 on an empty table; the statement is released after the
     * transaction ends, even on failure.
     */
    public final int deleteAll() {
        androidx.room.RoomDatabase db = __db;
        db.assertNotMainThread();
        SharedSQLiteStatement deleteStatement = __preparedStmtOfDeleteAll;
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
        db.beginTransaction();
        int deleted;
        try {
            deleted = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteStatement.release(statement);
        }
        return deleted;
    }
}
