/*
 * A sink that passes writes on to a delegate buffer, and on close stores the buffered `element`
 * into a `JsonWriter` as one value. Closing needs the writer to have a streaming-value scope on
 * top with an empty slot. The sink decodes the element through `MapController` and writes the
 * result with null serialisation turned on. It then advances the enclosing path index. Any other
 * writer state fails with AssertionError.
 */
package app.json;

import app.io.DataBuffer;
import app.io.DelegatingSink;

public final class JsonValueSink extends DelegatingSink {

    public final JsonWriter writer;
    public final DataBuffer element;

    public JsonValueSink(JsonWriter jsonWriter, DataBuffer delegate, DataBuffer element) {
        super(delegate);
        this.writer = jsonWriter;
        this.element = element;
    }

    @Override
    public final void close() {
        JsonWriter jsonWriter = this.writer;
        // only valid while a streaming value is open on top of the writer's stack
        if (jsonWriter.peekScope() == 9) {
            Object[] stack = jsonWriter.stack;
            int stackSize = jsonWriter.stackSize;
            // The slot at the top of the stack must still be empty; a filled slot means the state
            // is not as expected.
            if (stack[stackSize] == null) {
                // Pops the streaming scope before `add`, so the value is written into the
                // enclosing container.
                jsonWriter.stackSize = stackSize - 1;
                Object value = new MapController(this.element).readValue();
                boolean serializeNulls = jsonWriter.serializeNulls;
                // Forces nulls inside the decoded value to be written. The caller's setting is
                // restored on both the success path and the exception path.
                jsonWriter.serializeNulls = true;
                try {
                    jsonWriter.add(value);
                    jsonWriter.serializeNulls = serializeNulls;
                    int[] pathIndices = jsonWriter.pathIndices;
                    int index = jsonWriter.stackSize - 1;
                    // Moves the enclosing scope's path index past this value, so the next element
                    // reports the following position.
                    pathIndices[index] = pathIndices[index] + 1;
                    return;
                } catch (Throwable throwable) {
                    jsonWriter.serializeNulls = serializeNulls;
                    throw throwable;
                }
            }
        }
        throw new AssertionError();
    }
}
