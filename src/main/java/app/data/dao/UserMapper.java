/*
 * Builds a DeviceSnapshot from a single DbUser. UserRepository.observeUserTypes applies it to the
 * one-shot user query, and a null user fails the parameter check.
 */
package app.data.dao;

import app.db.entity.DbUser;
import core.model.DeviceSnapshot;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserMapper extends Lambda implements Function1 {
    public static final UserMapper instance = new UserMapper();

    public UserMapper() {
        super(1);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        DbUser dbUser = (DbUser) obj;
        Intrinsics.checkNotNullParameter(dbUser, "it");
        return new DeviceSnapshot(dbUser);
    }
}
