// Observable holder of the latest value; new subscribers get the current value first.
package ud;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A value that screens observe: setValue publishes to all subscribers, and each new subscriber
 * receives the latest value set.
 */
public final class MutableState<T> extends Observable<T> {
    private final BehaviorSubject<T> subject = BehaviorSubject.create();

    public void setValue(T value) {
        subject.onNext(value);
    }

    /** The latest value set, or null before the first one. */
    public T getValue() {
        return subject.getValue();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
