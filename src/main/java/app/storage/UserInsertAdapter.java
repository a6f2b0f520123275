package app.storage;

import v0.f_2;
import app.db.entity.DbUser;

public final class UserInsertAdapter extends s0.j_2 {
    public UserInsertAdapter(s0.w_2 db) {
        super(db, 1);
    }

    @Override
    public final String c() {
        // A user whose id matches an existing row replaces it.
        return "INSERT OR REPLACE INTO `DbUser` (`id`,`userProfile`,`name`,`firstName`,`resourceId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void e(f_2 statement, Object o) {
        DbUser entity = (DbUser) o;
        // Nullable text columns are bound as NULL explicitly. userProfile is an int and is always
        // bound.
        if (entity.id == null) {
            statement.s0(1);
        } else {
            statement.x(1, entity.id);
        }

        statement.H((long)entity.userProfile, 2);
        if (entity.name == null) {
            statement.s0(3);
        } else {
            statement.x(3, entity.name);
        }

        if (entity.firstName == null) {
            statement.s0(4);
        } else {
            statement.x(4, entity.firstName);
        }

        if (entity.resourceId == null) {
            statement.s0(5);
        } else {
            statement.x(5, entity.resourceId);
        }

    }
}
