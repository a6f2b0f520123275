/*
 * One RxJava Function class shared by many mapping lambdas. Each instance pairs a Kotlin Function1
 * with a selector, and apply hands its input to that function and casts the result to the type the
 * selector names, such as a List, a Set, a String, a DeviceSnapshot or an Observable, Single or
 * Completable source. The wrapped function does all the mapping; the switch only picks the cast,
 * so two instances with the same function but different selectors differ only in which result type
 * they accept.
 */
package app.main.viewmodel;

import app.beacon3.Result;

import core.model.DeviceSnapshot;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel2.Outcome;

import session.Session;

import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;

public final class MappingFunction implements io.reactivex.functions.Function {
    // Selects which of the merged lambdas this instance stands for.
    public final int classId;
    /**
     * Null is not rejected here; the check runs on every apply, so a null function fails at its
     * first use rather than at construction.
     */
    public final Function1 function;

    /**
     * Argument order is function first, then selector, which is the reverse of the field order.
     */
    public MappingFunction(Function1 function, int classId) {
        this.classId = classId;
        this.function = function;
    }

    /**
     * A result of the wrong type throws ClassCastException; for example, selector 4 with a
     * function returning a List fails, while a DeviceSnapshot passes through unchanged. A null
     * result passes any of these casts.
     */
    public final Object apply(Object obj) {
        // Several selectors share a result type (List at 0, 2, 3, 10, 11 and 21), so the selector
        // value alone does not tell which lambda an instance stands for.
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Outcome) this.function.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (DeviceSnapshot) this.function.invoke(obj);
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Cases returning ObservableSource, SingleSource, CompletableSource or Iterable
                // suit RxJava operators that expect a source or collection per item, such as
                // flatMap, flatMapSingle, flatMapCompletable or flatMapIterable.
                return (ObservableSource) this.function.invoke(obj);
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (DeviceSnapshot.ProfileType) this.function.invoke(obj);
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Iterable) this.function.invoke(obj);
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ObservableSource) this.function.invoke(obj);
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ObservableSource) this.function.invoke(obj);
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 11:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.CompletableSource) this.function.invoke(obj);
            case 13:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.CompletableSource) this.function.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ObservableSource) this.function.invoke(obj);
            case 15:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (SingleSource) this.function.invoke(obj);
            case 16:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (SingleSource) this.function.invoke(obj);
            case 17:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Result) this.function.invoke(obj);
            case 18:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Set) this.function.invoke(obj);
            case 19:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Session) this.function.invoke(obj);
            case 20:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ObservableSource) this.function.invoke(obj);
            case 21:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 22:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (String) this.function.invoke(obj);
            case 23:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (SingleSource) this.function.invoke(obj);
            // Any selector outside 0 to 23, for example 24 or -1, lands here and casts to List, so
            // a lambda with another result type needs its own case.
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
        }
    }
}
