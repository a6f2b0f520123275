/*
 * Removes a finished pending result from the ResultTracker's pendingResults collection when
 * notified through PendingResultCallback.
 */
package app.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultRemover implements PendingResultCallback {
  public final ResultTracker results;

  public ResultRemover(ResultTracker results) {
    this.results = results;
  }

  @Override
  public final void removeResult(BasePendingResult<?> result) {
    results.pendingResults.remove(result);
  }
}
