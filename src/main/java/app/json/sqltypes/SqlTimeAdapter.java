/*
 * Reads and writes java.sql.Time values as 12-hour text in the pattern "hh:mm:ss a", with an AM/PM
 * marker. FACTORY supplies this adapter only when the raw type is exactly java.sql.Time and
 * returns null otherwise, so Gson can move on to other factories.
 */
package app.json.sqltypes;

import gson.Gson;
import gson.JsonSyntaxException;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;

import typeutil.TypeToken;

import stream.JsonReader;
import stream.JsonWriter;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SqlTimeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return type.rawType == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    @Override public Time read(JsonReader in) {
        // SimpleDateFormat keeps internal state, so reads and writes lock on this adapter.
        synchronized (this) {
            // 9 is the reader's null token
            if (in.peek() == 9) {
                in.nextNull();
                return null;
            }
            try {
                // The pattern has no date fields, so they take their defaults; for example,
                // "03:15:00 PM" gives 15:15 on the epoch day in the default time zone.
                Date date = this.timeFormat.parse(in.nextString());
                return new Time(date.getTime());
            } catch (ParseException e) {
                // Text that does not match the pattern surfaces as JsonSyntaxException.
                throw new JsonSyntaxException(e);
            }
        }
    }

    @Override public void write(JsonWriter out, Time value) {
        synchronized (this) {
            // A null value writes JSON null.
            out.value(value == null ? null : this.timeFormat.format(value));
        }
    }
}
