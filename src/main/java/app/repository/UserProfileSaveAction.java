/*
 * An Action that stores a new profile type for the owner's user: it asks the user store for a
 * setUserType Completable and writes the current time as the last user update.
 */
package app.repository;

import core.model.DeviceSnapshot;
import app.data.dao.UserDataSource;

public final class UserProfileSaveAction implements io.reactivex.functions.Action {
    public final DeviceRepositoryImpl owner;
    public final DeviceSnapshot.ProfileType coreUserProfile;

    public UserProfileSaveAction(DeviceRepositoryImpl owner, DeviceSnapshot.ProfileType coreUserProfile) {
        this.owner = owner;
        this.coreUserProfile = coreUserProfile;
    }

    @Override
    public final void run() {
        DeviceRepositoryImpl owner = this.owner;
        // These checks throw if the action was built with a null owner or a null profile type.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        DeviceSnapshot.ProfileType coreUserProfile = this.coreUserProfile;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coreUserProfile, "$coreUserProfile");
        UserDataSource userDao = owner.userDao;
        io.reactivex.Completable update = userDao.setUserType(coreUserProfile);
        // The timestamp is taken from timestampProvider and written when run executes, apart from
        // the Completable that setUserType returns.
        userDao.setLastUserUpdateDate(owner.timestampProvider.getTimeMillis());
        io.reactivex.Completable observer = io.reactivex.Completable.complete();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(observer, "complete(...)");
        update.andThen(observer);
    }
}
