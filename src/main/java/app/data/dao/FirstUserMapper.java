/*
 * Builds a DeviceSnapshot from the first DbUser in a list. UserRepository.observeUsers applies it
 * only after filtering out empty lists.
 */
package app.data.dao;

import java.util.List;

import app.db.entity.DbUser;
import kotlin.collections.CollectionsKt;
import core.model.DeviceSnapshot;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstUserMapper extends Lambda implements Function1 {
    public static final FirstUserMapper instance = new FirstUserMapper();

    public FirstUserMapper() {
        super(1);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        // On an empty list, first would throw NoSuchElementException, which is why the upstream
        // filter is needed.
        return new DeviceSnapshot((DbUser) CollectionsKt.first(list));
    }
}
