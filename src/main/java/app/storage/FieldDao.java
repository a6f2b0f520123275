package app.storage;

import java.util.ArrayList;

import app.db.entity.DbField;

/**
 * Access to stored DbField rows, read all or replaced all at once.
 */
public interface FieldDao {

    io.reactivex.Flowable getAllFields();

    void replaceAll(ArrayList<DbField> fields);

    /**
     * Inserts the fields in one transaction; a field whose fieldId is already stored replaces it.
     */
    void insertAll(ArrayList<DbField> fields);

    /**
     * The same rows as getAllFields, under the name the fields store reads them by.
     */
    default io.reactivex.Flowable observeAll() {
        return getAllFields();
    }
}
