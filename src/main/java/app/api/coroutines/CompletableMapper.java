// Adapts a Kotlin function that returns a Completable to RxJava's Function, for flatMapCompletable.
package app.api.coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a value to the CompletableSource the wrapped function returns; kind only tags the call
 * site.
 */
public final class CompletableMapper implements io.reactivex.functions.Function {
    public final Function1 mapper;
    public final int kind;

    public CompletableMapper(Function1 mapper, int kind) {
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
        return (io.reactivex.CompletableSource) this.mapper.invoke(value);
    }
}
