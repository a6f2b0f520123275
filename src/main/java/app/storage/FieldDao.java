package app.storage;

import java.util.ArrayList;

import app.db.entity.DbField;

/**
 * Access to stored DbField rows, read all or replaced all at once.
 */
public interface FieldDao {

    io.reactivex.Flowable getAllFields();

    void replaceAll(ArrayList<DbField> fields);
}
