/*
 * Posts through the shared EventBus.getDefault() and checks three things: toObservable(type)
 * delivers only events of that class, a disposed subscription misses later posts ("trans_form"
 * never reaches strings), and dispose(null) returns without throwing.
 */
package event;

import static org.junit.Assert.assertEquals;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventBusTest {

    @Test
    public void postReachesSubscribersOfItsTypeUntilDisposed() {
        List<Object> strings = new ArrayList<>();
        List<Object> numbers = new ArrayList<>();
        Disposable s = EventBus.getDefault().toObservable(String.class).subscribe(strings::add);
        Disposable n = EventBus.getDefault().toObservable(Integer.class).subscribe(numbers::add);

        EventBus.getDefault().post("tab_rank");
        EventBus.getDefault().post(7);
        EventBus.dispose(s);
        EventBus.getDefault().post("trans_form");
        EventBus.dispose(n);
        EventBus.dispose(null);

        assertEquals(List.of("tab_rank"), strings);
        assertEquals(List.of(7), numbers);
    }
}
