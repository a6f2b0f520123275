/*
 * Turns the stored filter set into an Optional list for DeviceSettingsStore.observeSettings.
 */
package app.data.dao;

import com.gojuno.koptional.None;
import com.gojuno.koptional.Some;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

import java.util.Set;

public final class SetToOptionalMapper extends Lambda implements kotlin.jvm.functions.Function1 {

    public SetToOptionalMapper() {
        super(1);
    }

    @Override // ke.l
    public final Object invoke(Object obj) {
        Set set = (Set) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(set, "it");
        // the shared empty set stands for "no filter stored"
        if (set == EmptySet.INSTANCE) {
            return None.INSTANCE;
        }
        return new Some<>(CollectionsKt.toList(set));
    }
}
