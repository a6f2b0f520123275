// PlayServiceLocationTask, the name PlayServiceSubscriber gives LocationStartTask.
package app.location

import java.util.concurrent.Callable

/** Registers the Play Services provider for framework GPS updates, as LocationStartTask does. */
class PlayServiceLocationTask(watcher: PlayServiceLocationProvider) : Callable<Unit> by LocationStartTask(watcher)
