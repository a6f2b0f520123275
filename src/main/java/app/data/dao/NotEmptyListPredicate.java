/*
 * Maps a list to Boolean true when it has at least one element. UserRepository.observeCurrentUser
 * maps each user list with it to tell whether any user is stored.
 */
package app.data.dao;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotEmptyListPredicate extends Lambda implements Function1 {
    public static final NotEmptyListPredicate instance = new NotEmptyListPredicate();

    public NotEmptyListPredicate() {
        super(1);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        return Boolean.valueOf(!list.isEmpty());
    }
}
