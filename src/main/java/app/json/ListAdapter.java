/*
 * Reads a JSON array into a fresh ArrayList and writes any Collection back as an array, passing
 * each element through elementAdapter in iteration order.
 */
package app.json;

import java.util.ArrayList;
import java.util.Collection;

public final class ListAdapter extends CollectionAdapter {
    public ListAdapter(JsonAdapter elementAdapter) {
        super(elementAdapter);
    }

    public final Collection<Object> newCollection() {
        return new ArrayList<>();
    }

    @Override
    public final Object fromJson(JsonReader2 reader) {
        Collection<Object> result = newCollection();
        reader.beginArray();
        // Elements are added as they are read until hasNext is false, so an empty array gives an
        // empty list.
        while (reader.hasNext()) {
            result.add(elementAdapter.fromJson(reader));
        }
        reader.endArray();
        return result;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        Collection collection = (Collection) value;
        writer.beginArray();
        for (Object element : collection) {
            elementAdapter.toJson(writer, element);
        }
        writer.endArray();
    }
}
