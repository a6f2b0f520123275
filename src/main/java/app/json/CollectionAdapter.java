/*
 * Base for adapters that map a JSON array to a collection, delegating each element to one element
 * adapter; FACTORY chooses the concrete adapter from the requested type.
 */
package app.json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public abstract class CollectionAdapter<C extends Collection<T>, T>
    extends JsonAdapter<C> {

  public static final Factory FACTORY = new Factory() {
    @Override
    public final JsonAdapter<?> create(
        Type type, Set<? extends Annotation> annotations, Moshi moshi) {
      Class<?> rawType = Types.getRawType(type);

      // Any annotation makes the factory decline with null.
      if (!annotations.isEmpty()) {
          return null;
      }

      // List and Collection share the ArrayList-backed ListAdapter, so List<String> gets a
      // ListAdapter over the String adapter; Set gets SetAdapter; both are wrapped by nullSafe.
      if (rawType != List.class && rawType != Collection.class) {
        if (rawType == Set.class) {
          JsonAdapter elementAdapter =
              moshi.adapter(Types.collectionElementType(type));
          return new SetAdapter(elementAdapter).nullSafe();
        } else {
          return null; // Not a list, a collection or a set.
        }
      }

      JsonAdapter elementAdapter =
          moshi.adapter(Types.collectionElementType(type));
      return new ListAdapter(elementAdapter).nullSafe();
    }
  };

  public final JsonAdapter<T> elementAdapter;

  public CollectionAdapter(JsonAdapter<T> elementAdapter) {
    this.elementAdapter = elementAdapter;
  }

  @Override
  public final String toString() {
    return elementAdapter + ".collection()";
  }
}
