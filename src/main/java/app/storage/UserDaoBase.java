/*
 * Holds user update logic shared over the Room operations: insertUserWithId loads the stored user,
 * changes only its profile and writes it back.
 */
package app.storage;

import io.reactivex.Flowable;
import io.reactivex.Single;
import app.db.entity.DbUser;

public abstract class UserDaoBase {
    public abstract long insertUser(DbUser user);

    public abstract DbUser loadUser();

    public abstract Single observeUserFlow();

    public abstract Flowable observeUsers();

    public boolean insertUserWithId(int userProfile) {
        DbUser user = this.loadUser();
        if (user != null) {
            user.userProfile = userProfile;
            // If there is no stored user, or the insert id is below 0, the method returns false.
            if (this.insertUser(user) >= 0L) {
                return true;
            }
        }

        return false;
    }
}
