/*
 * Reads and writes Java arrays, primitive or generic, as JSON arrays, delegating each element to
 * the adapter for the component type. The factory claims only unannotated array types; reading
 * buffers elements in a list before allocating, and writing walks the array by reflection.
 */
package app.json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ArrayJsonAdapter extends JsonAdapter<Object> {
  public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
    @Override public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations,
        Moshi moshi) {
      Type elementType;
      if (type instanceof GenericArrayType) {
        GenericArrayType genericArrayType = (GenericArrayType) type;
        elementType = genericArrayType.getGenericComponentType();
      } else if (type instanceof Class<?> && ((Class<?>) type).isArray()) {
        Class<?> classType = (Class<?>) type;
        elementType = classType.getComponentType();
      } else {
        // Returning null lets other factories handle non-array types.
        return null;
      }

      if (!annotations.isEmpty()) return null; // Annotated array types are not handled here.

      // Allocation needs the raw class, while the element adapter keeps the full generic type,
      // e.g. List<String> for List<String>[].
      Class<?> elementClass = Types.getRawType(elementType);
      JsonAdapter<Object> elementAdapter = moshi.adapter(elementType);
      return new ArrayJsonAdapter(elementClass, elementAdapter).nullSafe();
    }
  };

  public final Class<?> componentType;
  public final JsonAdapter<Object> elementAdapter;

  public ArrayJsonAdapter(Class<?> componentType, JsonAdapter<Object> elementAdapter) {
    this.componentType = componentType;
    this.elementAdapter = elementAdapter;
  }

  @Override public Object fromJson(JsonReader2 reader) {
    // Length is unknown until endArray, so elements are buffered first; e.g. [1,2,3] for int[]
    // gives three Integers, then an int[3].
    List<Object> list = new ArrayList<>();
    reader.beginArray();
    while (reader.hasNext()) {
      list.add(elementAdapter.fromJson(reader));
    }
    reader.endArray();

    Object array = Array.newInstance(componentType, list.size());
    for (int i = 0; i < list.size(); i++) {
      // For primitive component types Array.set unboxes each value.
      Array.set(array, i, list.get(i));
    }
    return array;
  }

  @Override public void toJson(JsonWriter writer, Object value) {
    writer.beginArray();
    for (int i = 0, size = Array.getLength(value); i < size; i++) {
      elementAdapter.toJson(writer, Array.get(value, i));
    }
    writer.endArray();
  }

  @Override public String toString() {
    return elementAdapter + ".array()";
  }
}
