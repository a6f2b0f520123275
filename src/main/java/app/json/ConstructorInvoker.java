/*
 * Creates instances of a class by calling its stored Constructor reflectively with no arguments;
 * toString reports the class name.
 */
package app.json;

import trust.AbstractCodec;

import java.lang.reflect.Constructor;

public final class ConstructorInvoker extends AbstractCodec {
    public final Constructor constructor;
    public final Class    type;

    public ConstructorInvoker(Constructor constructor, Class type) {
        this.constructor = constructor;
        this.type = type;
    }

    @Override public Object newInstance() {
        try {
            return constructor.newInstance();
        } catch (Throwable thrown) {
            // Errors from the constructor arrive wrapped in InvocationTargetException and are
            // rethrown as is; rethrow never returns, and the throw only ends the method.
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
