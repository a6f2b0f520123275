/*
 * Hook that a ListenerQueue calls with the task as it drains.
 */
package app.tasks;

public interface TaskListener<ResultT> {

    void onComplete(Task task);
}
