/*
 * Checks that addSubscription on a BaseActivity and on an RxPresenter bridges an RxJava Observable
 * to a reactive-streams Subscriber. A normal stream gives its items and then completion; a failing
 * stream gives one onError. The activity case waits for delivery, while the presenter case asserts
 * at once.
 */
package com.alnedex.lib_uiframework.base;

import static org.junit.Assert.assertEquals;

import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;

import org.junit.Test;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** The base activity's and the presenter's addSubscription hand a stream's results and errors to a reactive-streams Subscriber. */
public class RxSubscriptionTest extends AppTest {

    /**
     * The smallest concrete BaseActivity: layout id 0 and empty init hooks, enough for Robolectric
     * to set it up.
     */
    public static class Screen extends BaseActivity {
        public int getContentLayoutId() {
            return 0;
        }

        public void initData() {
        }

        public void initView() {
        }
    }

    private static Subscriber<Object> into(List<String> seen) {
        return new Subscriber<Object>() {
            public void onSubscribe(Subscription s) {
                // Requests unbounded demand, so every item arrives without further request calls.
                s.request(Long.MAX_VALUE);
            }

            public void onNext(Object o) {
                seen.add("next " + o);
            }

            public void onError(Throwable t) {
                seen.add("error " + t.getMessage());
            }

            public void onComplete() {
                seen.add("done");
            }
        };
    }

    @Test
    public void aSubscriberGetsTheResultsAndTheErrors() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        List<String> results = new ArrayList<>(), errors = new ArrayList<>();
        screen.addSubscription(Observable.just("a", "b"), into(results));
        screen.addSubscription(Observable.error(new IOException("offline")), into(errors));
        // Three entries means two items plus "done"; the one error entry is the failure.
        AppFlow.idleUntil(() -> results.size() == 3 && errors.size() == 1);
        assertEquals(List.of("next a", "next b", "done"), results);
        assertEquals(List.of("error offline"), errors);

        List<String> presented = new ArrayList<>();
        new RxPresenter<>().addSubscription(Observable.just("c"), into(presented));
        assertEquals(List.of("next c", "done"), presented);
    }
}
