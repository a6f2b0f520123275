/*
 * Abstract logging sink with four levels and two log methods, one of which takes extra arguments.
 */
package app.rpc;

public abstract class Logger2 {

    public enum Level2 {
        DEBUG, INFO, WARNING, ERROR
    }

    public abstract void log(Level2 level, String message);
    public abstract void logWithArgs(Level2 level, String message, Object... args);
}
