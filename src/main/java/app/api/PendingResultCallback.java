package app.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Receives pending results that are done.
 */
public interface PendingResultCallback {
  /**
   * ResultRemover implements this by removing the result from a ResultTracker's pending results.
   */
  void removeResult(BasePendingResult<?> result);
}
