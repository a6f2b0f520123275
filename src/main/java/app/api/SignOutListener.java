/*
 * Holds the callbacks whose client SignOutRunnable disconnects.
 */
package app.api;

public final class SignOutListener {
  public final ApiManager.ApiCallbacks holder;

  public SignOutListener(ApiManager.ApiCallbacks holder) {
    this.holder = holder;
  }
}
