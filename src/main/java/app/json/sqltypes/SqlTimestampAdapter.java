/*
 * Reads and writes java.sql.Timestamp values by passing them to the adapter Gson already has for
 * java.util.Date. The factory fetches that Date adapter when it creates this one. It only answers
 * for the Timestamp raw type and returns null for others.
 */
package app.json.sqltypes;

import gson.Gson;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;

import typeutil.TypeToken;

import stream.JsonReader;
import stream.JsonWriter;

import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.rawType == Timestamp.class) {
                // The Date adapter is looked up through this Gson instance, so any Date adapter
                // registered with it also decides the Timestamp format.
                TypeAdapter<Date> dateAdapter = gson.getAdapter(new TypeToken(Date.class));
                return (TypeAdapter<T>) new SqlTimestampAdapter(dateAdapter);
            }
            return null;
        }
    };
    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override public Timestamp read(JsonReader in) {
        Date date = dateAdapter.read(in);
        // A null Date from the wrapped adapter reads as null; otherwise the milliseconds become a
        // new Timestamp.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override public void write(JsonWriter out, Timestamp value) {
        // Timestamp extends java.util.Date, so the value can go straight to the Date adapter.
        dateAdapter.write(out, value);
    }
}
