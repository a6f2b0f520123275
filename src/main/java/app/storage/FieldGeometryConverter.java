// Converter of the geometry column of DbField, shared by FieldDaoImpl and FieldListQuery.
package app.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Holds the Gson instance that writes a field geometry map as JSON text and reads it back.
 */
public final class FieldGeometryConverter {
    public final Gson delegate;

    public FieldGeometryConverter() {
        this.delegate = new GsonBuilder().create();
    }
}
