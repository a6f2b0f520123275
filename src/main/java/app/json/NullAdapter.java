/*
 * Its FACTORY returns null for every type, annotation set and Moshi instance, so it never supplies
 * an adapter.
 */
package app.json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class NullAdapter<T> extends JsonAdapter<T> {

    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        @Override
        public final JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
            return null;
        }
    };
}
