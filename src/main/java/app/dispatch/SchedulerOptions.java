/*
 * Stateless options type: neither constructor keeps any value.
 */
package app.dispatch;

public final class SchedulerOptions {

    public SchedulerOptions() {}

    public SchedulerOptions(int i) {}
}
