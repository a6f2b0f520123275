/*
 * Declares one call that returns a Completable already bound to a scheduler.
 */
package app.data.dao;

import io.reactivex.internal.operators.completable.CompletableSubscribeOn;

public interface DataSource {
    CompletableSubscribeOn getSource();
}
