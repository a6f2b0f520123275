/*
 * Produces an object by reflectively calling a stored method on a stored receiver, passing the
 * stored Class as the sole argument; toString reports that class's name.
 */
package app.json;

import trust.AbstractCodec;

import java.lang.reflect.Method;

public final class InstanceMethodInvoker extends AbstractCodec {
    public final Method method;
    public final Object receiver;
    public final Class  argument;

    public InstanceMethodInvoker(Method method, Object receiver, Class argument) {
        this.method = method;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override public Object newInstance() {
        try {
            // A static method ignores the receiver; failures inside the method surface as
            // InvocationTargetException.
            return method.invoke(receiver, argument);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override public String toString() {
        return argument.getName();
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
