// Adapts a Kotlin function to a task success listener.
package adapters;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands the task's result to the wrapped function. The kind is the index that the caller passes
 * (1 for a success listener).
 */
public final class ListenerAdapter implements OnSuccessListener<Object> {
    public final Function1<Object, ?> function;
    public final int kind;

    public ListenerAdapter(Function1<Object, ?> function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        function.invoke(result);
    }
}
