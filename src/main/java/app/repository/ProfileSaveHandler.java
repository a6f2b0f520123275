package app.repository;

import core.model.DeviceSnapshot;

public final class ProfileSaveHandler extends le.k_2 implements ke.l {
    public final DeviceRepositoryImpl owner;

    public ProfileSaveHandler(DeviceRepositoryImpl owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * Saves the user, then stamps the last user update time before save is passed to observer.
     * Returns the result of that call.
     */
    @Override
    public final Object m(Object value) {
        DeviceSnapshot user = (DeviceSnapshot) value;
        le.i_2.f(user, "it");
        DeviceRepositoryImpl owner = this.owner;
        wc.a_2 save = owner.userDao.saveUser(user);
        long timestamp = owner.timestampProvider.getTimeMillis();
        owner.userDao.setLastUserUpdateDate(timestamp);
        fd.d_2 observer = fd.d_2.a;
        le.i_2.e(observer, "complete(...)");
        return save.c(observer);
    }
}
