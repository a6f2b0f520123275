/*
 * Turns each emitted DeviceSnapshot into a Completable that saves the user in the owner's user
 * store and then records the time of that save.
 */
package app.repository;

import core.model.DeviceSnapshot;

public final class ProfileSaveHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DeviceRepositoryImpl owner;

    public ProfileSaveHandler(DeviceRepositoryImpl owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        DeviceSnapshot user = (DeviceSnapshot) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "it");
        DeviceRepositoryImpl owner = this.owner;
        io.reactivex.Completable save = owner.userDao.saveUser(user);
        // fromAction does not read the clock until andThen subscribes it, which happens only after
        // the save completes; if the save fails, no timestamp is written.
        io.reactivex.Completable observer = io.reactivex.Completable.fromAction(() -> {
            long timestamp = owner.timestampProvider.getTimeMillis();
            owner.userDao.setLastUserUpdateDate(timestamp);
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(observer, "complete(...)");
        return save.andThen(observer);
    }
}
