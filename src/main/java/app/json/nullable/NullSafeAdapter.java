/*
 * Wraps another JsonAdapter so that nulls are handled here and never reach it. A JSON null reads
 * as Java null, and a Java null writes as JSON null. Every other value goes to the wrapped
 * adapter.
 */
package app.json.nullable;

import app.json.JsonAdapter;
import app.json.JsonReader;
import app.json.JsonWriter;

public final class NullSafeAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NullSafeAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override public T fromJson(JsonReader reader) {
        if (reader.peek() == JsonReader.JsonToken.NULL) {
            // The null token must be consumed, otherwise the reader would stay on it and the next
            // read would see it again.
            reader.nextNull();
            return null;
        } else {
            return delegate.fromJson(reader);
        }
    }

    @Override public void toJson(JsonWriter writer, T value) {
        if (value == null) {
            writer.nullValue();
        } else {
            delegate.toJson(writer, value);
        }
    }

    @Override public String toString() {
        return delegate + ".nullSafe()";
    }
}
