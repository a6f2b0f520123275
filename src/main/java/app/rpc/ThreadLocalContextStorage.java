/*
 * Tracks each thread's current Context in a ThreadLocal. attach returns the previous context,
 * which the caller passes back to detach to restore it. A thread with nothing set reads as
 * Context.ROOT.
 */
package app.rpc;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ThreadLocalContextStorage extends Context.Storage {
    public static final Logger logger = Logger.getLogger(
            ThreadLocalContextStorage.class.getName());

    public static final ThreadLocal<Context> current = new ThreadLocal<>();

    @Override
    public Context current() {
        Context result = current.get();
        return result == null ? Context.ROOT : result;
    }

    @Override
    public void detach(Context toDetach, Context toRestore) {
        // A mismatch is only logged with a stack trace; the restore below still happens.
        if (current() != toDetach) {
            logger.log(
                    Level.SEVERE,
                    "Context was not attached when detaching",
                    new Throwable().fillInStackTrace());
        }

        // ROOT is stored as null, matching how current() maps an empty slot to ROOT.
        if (toRestore != Context.ROOT) {
            current.set(toRestore);
        } else {
            current.set(null);
        }
    }

    @Override
    public Context attach(Context toAttach) {
        Context previous = current();
        current.set(toAttach);
        return previous;
    }
}
