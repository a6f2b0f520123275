/*
 * Unchecked base for task errors, built from a cause or a message.
 */
package app.tasks;

public abstract class TaskException extends RuntimeException {

    public TaskException(Exception exception) {
        super(exception);
    }

    public TaskException(String message) {
        super(message);
    }
}
