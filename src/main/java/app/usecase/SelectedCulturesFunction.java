/*
 * Suspend lambda that picks the cultures to use from a list of Fields and an optional selection. A
 * non-null selection is returned unchanged. Otherwise it returns each field's fieldName,
 * deduplicated, in first-seen order. invoke creates a new instance per call, stores both arguments
 * and runs invokeSuspend right away, which returns without suspending.
 */
package app.usecase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.beacon3.Field;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "de.mimetro.activecore.domain.usecase.FieldUseCaseImpl$selectedCultures$1", f = "FieldUseCaseImpl.kt", l = {}, m = "invokeSuspend")
public final class SelectedCulturesFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List fields;
    public List selectedCultures;

    public SelectedCulturesFunction(Continuation<? super SelectedCulturesFunction> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is the continuation. The fresh instance keeps this call's arguments
        // apart from other calls.
        SelectedCulturesFunction selectedCulturesFunction = new SelectedCulturesFunction((Continuation) obj3);
        selectedCulturesFunction.fields = (List) obj;
        selectedCulturesFunction.selectedCultures = (List) obj2;
        return selectedCulturesFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        Iterable iterable = (List) this.fields;
        List list = (List) this.selectedCultures;
        if (list != null) {
            return list;
        }
        // Without an explicit selection, fall back to the distinct cultures of all fields.
        Iterable<Field> iterable2 = iterable;
        HashSet hashSet = new HashSet();
        List arrayList = new ArrayList();
        for (Field field3 : iterable2) {
            // HashSet.add returns false for a name already seen, so only the first field with each
            // name is kept; for example, names A, B, A give [A, B].
            if (hashSet.add(field3.fieldName)) {
                arrayList.add(field3);
            }
        }
        List arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Object obj2 : arrayList) {
            arrayList2.add(((Field) obj2).fieldName);
        }
        return arrayList2;
    }
}
