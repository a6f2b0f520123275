/*
 * Declares token storage: one insert, a suspending one-shot load and a Flow of all rows.
 */
package app.storage;

import kotlinx.coroutines.flow.Flow;
import app.db.entity.DbTokens;

public interface TokenDao {
    void insertToken(DbTokens token);
    Object loadTokens(kotlin.coroutines.Continuation<? super java.util.List<DbTokens>> completion);

    Flow<java.util.List<DbTokens>> observeTokens();
}
