/*
 * Base for a call definition that carries the features it needs and whether missing ones are
 * resolved automatically; the nested builder collects a RemoteCall and wraps it in a
 * BuilderApiMethod.
 */
package app.api;

import androidx.annotation.RecentlyNonNull;

import common.Feature;
import commoninternal.Preconditions;
import tasks.TaskSource;

public abstract class ApiMethod<A, ResultT> {
  public final Feature[] features;
  public final boolean autoResolve;

  public final int minVersion;

  public ApiMethod(
      @RecentlyNonNull Feature[] features,
      boolean autoResolve) {
    this.features = features;
    // Null features force autoResolve to false, e.g. (null, true) yields false.
    this.autoResolve = features != null && autoResolve;
    this.minVersion = 0;
  }

  public static final class ApiMethodBuilder<A, ResultT> {
    public RemoteCall<A, TaskSource<ResultT>> method;
    public Feature[] features;
    public boolean autoResolve = true;

    @RecentlyNonNull
    public final BuilderApiMethod build() {
      Preconditions.checkArgument("execute parameter required",
          this.method != null);
      return new BuilderApiMethod(this, this.features,
          this.autoResolve);
    }
  }
}
