package app.storage;

import java.util.ArrayList;

import com.google.gson.Gson;

import s0.i0_2;
import s0.k0_2;
import s0.y_2;

import app.api.DelegatingTask;
import app.db.entity.DbField;

public final class FieldDaoImpl implements FieldDao {
    /**
     * Its delegate is used as the Gson instance for the geometry column, both when writing here
     * and when reading in FieldListQuery.
     */
    public final DelegatingTask __fieldConverter = new DelegatingTask(18);
    public final s0.w_2 __db;
    public final s0.j_2 __upsertAdapterOfDbField;
    public final FieldDeleteAllStatement __preparedStmtOfDeleteAll;

    @Override
    public final gd.k_2 getAllFields() {
        y_2 query = y_2.g(0, "SELECT * from DbField");
        String[] tables = {"DbField"};
        FieldListQuery callable = new FieldListQuery(this, query);
        return i0_2.a(__db, tables, callable);
    }

    @Override
    public final void replaceAll(ArrayList<DbField> fields) {
        // Delete and insert share one transaction. n() runs only if both finish, and l() in
        // finally ends it either way, so a failing insert does not commit the delete.
        s0.w_2 db = __db;
        db.c();
        try {
            deleteAll();
            insertAll(fields);
            db.n();
        } finally {
            db.l();
        }
    }

    public FieldDaoImpl(s0.w_2 __db) {
        this.__db = __db;
        __upsertAdapterOfDbField = new s0.j_2(__db, 1) {
            @Override
            public final String c() {
                // OR REPLACE: a row that conflicts with a stored one overwrites it instead of
                // failing, so repeats in a list do not abort insertAll.
                return "INSERT OR REPLACE INTO `DbField` (`fieldId`,`name`,`geometry`,`farmableAreaInHa`,`number`,`cropName`,`cropAbbreviation`,`cropHexColor`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(v0.f_2 statement, Object entity) {
                DbField field = (DbField) entity;
                String fieldId = field.fieldId;
                if (fieldId == null) {
                    statement.s0(1);
                } else {
                    statement.x(1, fieldId);
                }
                String name = field.name;
                if (name == null) {
                    statement.s0(2);
                } else {
                    statement.x(2, name);
                }
                // The geometry map is stored as JSON
                String geometry = ((Gson) FieldDaoImpl.this.__fieldConverter.delegate).toJson(field.geometry);
                if (geometry == null) {
                    statement.s0(3);
                } else {
                    statement.x(3, geometry);
                }
                Float farmableAreaInHa = field.farmableAreaInHa;
                if (farmableAreaInHa == null) {
                    statement.s0(4);
                } else {
                    // C takes the index first, unlike H. A null area binds SQL NULL, so a missing
                    // area stays distinct from 0.
                    statement.C(4, farmableAreaInHa.floatValue());
                }
                String number = field.number;
                if (number == null) {
                    statement.s0(5);
                } else {
                    statement.x(5, number);
                }
                String cropName = field.cropName;
                if (cropName == null) {
                    statement.s0(6);
                } else {
                    statement.x(6, cropName);
                }
                String cropAbbreviation = field.cropAbbreviation;
                if (cropAbbreviation == null) {
                    statement.s0(7);
                } else {
                    statement.x(7, cropAbbreviation);
                }
                String cropHexColor = field.cropHexColor;
                if (cropHexColor == null) {
                    statement.s0(8);
                } else {
                    statement.x(8, cropHexColor);
                }
            }
        };
        __preparedStmtOfDeleteAll = new FieldDeleteAllStatement(__db);
    }

    /**
     * The whole list is inserted in one transaction. An empty list writes nothing.
     */
    public final void insertAll(ArrayList<DbField> fields) {
        s0.w_2 db = __db;
        db.b();
        db.c();
        try {
            __upsertAdapterOfDbField.g(fields);
            db.n();
        } finally {
            db.l();
        }
    }

    /**
     * The statement is acquired before the transaction and handed back in finally, so it is
     * returned even when the delete throws.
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
