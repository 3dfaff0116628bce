/*
 * Wraps a single PublishSubject. post pushes any object into it and toObservable filters it by
 * class, so subscribers receive only what is posted after they subscribe.
 */
package event;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's one event bus: a post reaches every subscriber of its type, on the poster's thread.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    /**
     * Serialized so that posts from several threads reach subscribers one at a time.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        // ofType also passes subclasses, so asking for Object receives every post.
        return bus.ofType(type);
    }

    /**
     * Disposes only a live subscription and accepts null.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
