/*
 * Provides one process-wide executor whose threads come from a NamedThreadFactory given
 * GAC_Executor.
 */
package app.api;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threads.NamedThreadFactory;

/**
 * A shared thread pool executor whose threads end when idle.
 */
public final class ClientExecutor {
  public static final ExecutorService executor;

  static {
    NamedThreadFactory threadFactory = new NamedThreadFactory("GAC_Executor");
    // Core and maximum are both 2 and the queue is unbounded, so extra tasks wait instead of
    // adding threads; core timeout lets both threads end after 60 idle seconds.
    ThreadPoolExecutor pool = new ThreadPoolExecutor(2, 2, 60L, TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>(), threadFactory);
    pool.allowCoreThreadTimeOut(true);
    // The wrapper keeps callers from reconfiguring the pool.
    executor = Executors.unconfigurableExecutorService(pool);
  }
}
