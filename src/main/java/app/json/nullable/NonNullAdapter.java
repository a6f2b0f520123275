/*
 * Wraps another JsonAdapter and rejects nulls in both directions with JsonDataException, naming
 * the JSON path where the null occurred. A JSON null is rejected on read and a Java null on write.
 * Every other value goes to the wrapped adapter unchanged.
 */
package app.json.nullable;

import com.google.android.gms.internal.firebase_auth_api.JsonDataException;

import app.json.JsonAdapter;
import app.json.JsonReader;
import app.json.JsonWriter;

public final class NonNullAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NonNullAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override public T fromJson(JsonReader reader) {
        // peek does not consume the token, so the wrapped adapter still reads the value from the
        // start.
        if (reader.peek() == JsonReader.JsonToken.NULL) {
            throw new JsonDataException("Unexpected null at " + reader.getPath());
        }
        return delegate.fromJson(reader);
    }

    @Override public void toJson(JsonWriter writer, T value) {
        if (value == null) {
            throw new JsonDataException("Unexpected null at " + writer.getPath());
        }
        delegate.toJson(writer, value);
    }

    @Override public String toString() {
        return delegate + ".nonNull()";
    }
}
