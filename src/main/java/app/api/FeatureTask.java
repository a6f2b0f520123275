package app.api;

import common.Feature;

/**
 * A task that declares the features it needs.
 */
public abstract class FeatureTask extends ApiTask {
  /**
   * Instantiates an instance.
   *
   * @param methodKey the method type of this task
   */
  public FeatureTask(int methodKey) {
    super(methodKey);
  }

  /**
   * Returns features required for this operation to succeed.
   */
  public abstract Feature[] getFeatures(ApiManager.ApiCallbacks<?> callbacks);


  /**
   * Returns whether missing features should be resolved automatically.
   */
  public abstract boolean shouldAutoResolve(ApiManager.ApiCallbacks<?> callbacks);
}
