/*
 * Reads and writes java.sql.Date values as text in the pattern "MMM d, yyyy". FACTORY supplies
 * this adapter only when the raw type is exactly java.sql.Date and returns null otherwise, so Gson
 * can try other factories.
 */
package app.json.sqltypes;

import gson.Gson;
import gson.JsonSyntaxException;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;

import typeutil.TypeToken;

import stream.JsonReader;
import stream.JsonWriter;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return type.rawType == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };
    /**
     * Month names for "MMM" come from the JVM default locale, because no locale is given here.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    @Override public Date read(JsonReader in) {
        // SimpleDateFormat keeps internal state, so reads and writes lock on this adapter instead
        // of sharing the format unguarded.
        synchronized (this) {
            // 9 is the reader's null token
            if (in.peek() == 9) {
                in.nextNull();
                return null;
            }
            try {
                // Keeps only the milliseconds of the parsed date; a ParseException is rethrown as
                // JsonSyntaxException.
                return new Date(format.parse(in.nextString()).getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }

    @Override public void write(JsonWriter out, Date value) {
        synchronized (this) {
            // A null value writes JSON null.
            out.value(value == null ? null : format.format(value));
        }
    }
}
