package app.storage;

import java.util.ArrayList;

import app.db.entity.DbField;

/**
 * Access to stored DbField rows, read all or replaced all at once.
 */
public interface FieldDao {

    gd.k_2 getAllFields();

    void replaceAll(ArrayList<DbField> fields);
}
