package app.api;

import androidx.annotation.RecentlyNonNull;

import common.ConnectionResult;

/**
 * An interface for listening to reports of a failed connection attempt.
 */
public interface ConnectionFailedListener {
  /**
   * Called when a connection attempt fails.
   *
   * @param result the result of the connection attempt
   */
  void onConnectionFailed(@RecentlyNonNull ConnectionResult result);
}
