/*
 * Checks the ReplayingShare transformer. All subscribers share one upstream subscription, and a
 * late subscriber first gets the most recent value. After everyone unsubscribes, the next
 * subscriber still gets the last value replayed while the upstream is subscribed to again.
 */
package com.welmevia.library.utils.rx;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.observers.TestSubscriber;
import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;

/** Under Robolectric only because RxJava looks for android.os.Build. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplayingShareTest {

    @Test
    public void aLateSubscriberGetsTheLastValueFirstFromTheOneSharedUpstream() {
        PublishSubject<String> upstream = PublishSubject.create();
        AtomicInteger subscriptions = new AtomicInteger();
        // doOnSubscribe counts upstream subscriptions, which shows whether the subscribers share
        // one.
        Observable<String> shared = upstream.doOnSubscribe(subscriptions::incrementAndGet).compose(ReplayingShare.<String>instance());
        TestSubscriber<String> early = new TestSubscriber<>();
        TestSubscriber<String> late = new TestSubscriber<>();

        shared.subscribe(early);
        upstream.onNext("a");
        upstream.onNext("b");
        shared.subscribe(late);
        upstream.onNext("c");

        early.assertValues("a", "b", "c");
        late.assertValues("b", "c");
        // One count for two subscribers: late joined the existing upstream subscription instead of
        // opening another.
        assertEquals(1, subscriptions.get());

        // Once all have left, the next subscriber still gets the last value, from a new upstream
        early.unsubscribe();
        late.unsubscribe();
        TestSubscriber<String> again = new TestSubscriber<>();
        shared.subscribe(again);
        again.assertValues("c");
        // A second count: the upstream was dropped when the last subscriber left and subscribed
        // again for the new one.
        assertEquals(2, subscriptions.get());
    }
}
