/*
 * Produces an object by reflectively calling a stored static method with the stored Class and int
 * as its two arguments; toString reports the class name.
 */
package app.json;

import trust.AbstractCodec;

import java.lang.reflect.Method;

public final class StaticMethodInvoker extends AbstractCodec {
    public final Method method;
    public final Class  type;
    public final int    argument;

    public StaticMethodInvoker(Method method, Class type, int argument) {
        this.method = method;
        this.type = type;
        this.argument = argument;
    }

    @Override public Object newInstance() {
        try {
            // The null receiver requires a static method; the int is boxed to Integer for the
            // call.
            return method.invoke(null, type, argument);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override public String toString() {
        return type.getName();
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
