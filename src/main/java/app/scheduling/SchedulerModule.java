// The module of the scheduler bindings (app.di.MiscFactory, index 1); it holds no state.
package app.scheduling;

/** Marks the source that MiscFactory's scheduler binding is built from; app.di2.ServiceModule is one. */
public class SchedulerModule {
}
