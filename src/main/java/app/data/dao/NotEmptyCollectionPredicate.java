/*
 * Maps a list to Boolean true when it has at least one element. UserRepository.observeUsers uses
 * it, through MappingAdapter, as the filter that drops empty user lists.
 */
package app.data.dao;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotEmptyCollectionPredicate extends Lambda implements Function1 {
    public static final NotEmptyCollectionPredicate instance = new NotEmptyCollectionPredicate();

    public NotEmptyCollectionPredicate() {
        super(1);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        return Boolean.valueOf(!list.isEmpty());
    }
}
