/*
 * Lazily maps each element of a source sequence through a transformer function. Every call to
 * iterator() opens a fresh iterator over the source and converts elements one at a time as next()
 * is called, so nothing is computed or cached ahead of use.
 */
package transform;

import java.util.Iterator;

import ke.l;
import le.Intrinsics;
import me.a_2;

/**
 * A sequence that returns the values from the underlying [source] after transforming them with
 * the given [transformer] function.
 */
public final class TransformingIterable<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final l<T, R> transformer;

    public TransformingIterable(Sequence<? extends T> source, l<? super T, ? extends R> transformer) {
        // Only transformer is null-checked; a null source fails later, when iterator()
        // dereferences it.
        Intrinsics.f(transformer, "transformer");
        this.source = (Sequence<T>) source;
        this.transformer = (l<T, R>) transformer;
    }

    @Override
    public final Iterator<R> iterator() {

        final class TransformingIterator implements Iterator<R>, a_2 {
            public final Iterator<T> iterator = source.iterator();

            @Override
            public final boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public final R next() {
                // Each call advances the source by exactly one element and applies the transformer
                // to it; running past the end surfaces from the source iterator's next().
                return transformer.m(iterator.next());
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new TransformingIterator();

    }
}
