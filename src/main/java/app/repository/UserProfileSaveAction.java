package app.repository;

import core.model.DeviceSnapshot;
import app.data.dao.UserDataSource;

public final class UserProfileSaveAction implements ad.a_2 {
    public final DeviceRepositoryImpl owner;
    public final DeviceSnapshot.ProfileType coreUserProfile;

    public UserProfileSaveAction(DeviceRepositoryImpl owner, DeviceSnapshot.ProfileType coreUserProfile) {
        this.owner = owner;
        this.coreUserProfile = coreUserProfile;
    }

    /**
     * Saves the captured profile type. The last user update date is written after setUserType
     * returns and before update is passed to observer, so the two steps run in this order.
     */
    @Override
    public final void run() {
        DeviceRepositoryImpl owner = this.owner;
        le.i_2.f(owner, "this$0");
        DeviceSnapshot.ProfileType coreUserProfile = this.coreUserProfile;
        le.i_2.f(coreUserProfile, "$coreUserProfile");
        UserDataSource userDao = owner.userDao;
        wc.a_2 update = userDao.setUserType(coreUserProfile);
        userDao.setLastUserUpdateDate(owner.timestampProvider.getTimeMillis());
        fd.d_2 observer = fd.d_2.a;
        le.i_2.e(observer, "complete(...)");
        update.c(observer);
    }
}
