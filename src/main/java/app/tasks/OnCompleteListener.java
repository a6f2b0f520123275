/*
 * Callback taking a task; CallbackDispatcher posts for it on every completion.
 */
package app.tasks;

public interface OnCompleteListener<ResultT> {

    void onComplete(Task task);
}
