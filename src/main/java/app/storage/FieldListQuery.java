/*
 * Builds the list of DbField objects for FieldDaoImpl.getAllFields each time Room runs it. Columns
 * are located by name, then every row is copied, with the geometry JSON parsed through the DAO's
 * shared Gson and the farmable area read as a nullable Float.
 */
package app.storage;

import android.database.Cursor;

import app.db.entity.DbField;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class FieldListQuery implements Callable {
    public final FieldDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FieldListQuery(FieldDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(dao.__db, query, false, null);
        ArrayList list;
        try {
            // Any missing column throws here before a row is read.
            int fieldIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fieldId");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int geometryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "geometry");
            int farmableAreaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "farmableAreaInHa");
            int numberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int cropNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cropName");
            int cropAbbreviationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cropAbbreviation");
            int cropHexColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cropHexColor");
            // An empty table gives an empty list rather than null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String fieldId = cursor.isNull(fieldIdIndex) ? null : cursor.getString(fieldIdIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String geometryJson;
                if (cursor.isNull(geometryIndex)) {
                    geometryJson = null;
                } else {
                    geometryJson = cursor.getString(geometryIndex);
                }
                FieldGeometryConverter converter = dao.__fieldConverter;
                Map geometry;
                if (geometryJson != null) {
                    // Parses into a plain Map; Gson reads the text null as a null object.
                    Object parsed = ((Gson) converter.delegate).fromJson(geometryJson, (Type) Map.class);
                    // Map is not a primitive type, so wrap returns Map.class unchanged and the
                    // cast only checks the type.
                    Object cast = com.google.gson.internal.Primitives.wrap(Map.class).cast(parsed);
                    // A stored JSON null parses to null, fails this instanceof test and leaves
                    // geometry null; a JSON object becomes the map.
                    if (cast instanceof Map) {
                        geometry = (Map) cast;
                    } else {
                        geometry = null;
                    }
                } else {
                    geometry = null;
                }
                // A NULL area stays null instead of reading as 0; a stored 3.25 becomes the Float
                // 3.25.
                Float farmableAreaInHa = cursor.isNull(farmableAreaIndex) ? null : Float.valueOf(cursor.getFloat(farmableAreaIndex));
                String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                String cropName = cursor.isNull(cropNameIndex) ? null : cursor.getString(cropNameIndex);
                String cropAbbreviation = cursor.isNull(cropAbbreviationIndex) ? null : cursor.getString(cropAbbreviationIndex);
                String cropHexColor = cursor.isNull(cropHexColorIndex) ? null : cursor.getString(cropHexColorIndex);
                list.add(new DbField(fieldId, name, geometry, farmableAreaInHa, number, cropName, cropAbbreviation,
                        cropHexColor));
            }
        } finally {
            // Closed in finally so the cursor is released even when parsing or a read throws.
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        // Hands the pooled query back to Room once this callable is collected, since the stream
        // reuses it on every re-run.
        query.release();
    }
}
