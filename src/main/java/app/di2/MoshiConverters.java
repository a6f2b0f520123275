// Retrofit converters that read and write request and response bodies as JSON through Moshi.
package app.di2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Bodies of any type Moshi has an adapter for; an empty response body reads as null.
 */
public final class MoshiConverters extends Converter.Factory {
    /**
     * This is the Content-Type of every request body this factory writes.
     */
    static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    public final Moshi moshi;

    public MoshiConverters(Moshi moshi) {
        this.moshi = moshi;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per type, when Retrofit builds the converter for a service
        // method. Moshi throws IllegalArgumentException at that point if it has no adapter for the
        // type.
        JsonAdapter<Object> adapter = moshi.adapter(type);
        return body -> {
            try {
                // Only a declared length of 0 counts as empty. An unknown length (-1) still goes
                // to the parser, which fails on an empty stream.
                if (body.contentLength() == 0) {
                    return null;
                }
                return adapter.fromJson(body.source());
            } finally {
                // The body is closed on the empty path, on the parsed path, and when parsing
                // throws.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        JsonAdapter<Object> adapter = moshi.adapter(type);
        return value -> {
            // The value is serialized fully into memory first, so the request body has a known
            // length when it is sent.
            Buffer buffer = new Buffer();
            adapter.toJson(buffer, value);
            return RequestBody.create(buffer.readByteString(), JSON);
        };
    }
}
