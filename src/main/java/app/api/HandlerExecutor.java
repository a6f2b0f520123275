/*
 * Runs each command by posting it to a handler, so it runs later on that handler's looper thread,
 * not on the caller's. The first constructor uses a supplied HandlerBase and the second a
 * main-looper Handler; both branches of execute post the same way.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import handlers.HandlerBase;

import java.util.concurrent.Executor;

/**
 * Runs commands by posting them to a handler.
 */
public final class HandlerExecutor implements Executor {
  public final int kind;
  public final Handler handler;

  public HandlerExecutor(HandlerBase handler) {
    this.kind = 0;
    this.handler = handler;
  }

  public HandlerExecutor() {
    this.kind = 1;
    this.handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public final void execute(Runnable command) {
    switch (this.kind) {
      case 0:
        this.handler.post(command);
        return;
      default:
        this.handler.post(command);
        return;
    }
  }
}
