package app.api;

import androidx.annotation.RecentlyNonNull;

// A two-argument "void" lambda.
public interface RemoteCall<T, U> {
  /**
   * TaskSourceTask calls this with the client and the task source to complete.
   */
  void accept(@RecentlyNonNull T t, @RecentlyNonNull U u);
}
