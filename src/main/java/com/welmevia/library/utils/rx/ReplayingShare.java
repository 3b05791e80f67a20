package com.welmevia.library.utils.rx;

import rx.Observable;
import rx.functions.Action1;

/**
 * Shares one subscription to the upstream among all subscribers, like share(), and hands the last
 * value seen to each subscriber that joins later, before the values that follow.
 */
public final class ReplayingShare<T> implements Observable.Transformer<T, T> {

    private static final ReplayingShare<Object> INSTANCE = new ReplayingShare<>();

    @SuppressWarnings("unchecked")
    public static <T> ReplayingShare<T> instance() {
        return (ReplayingShare<T>) INSTANCE;
    }

    private ReplayingShare() {
    }

    /**
     * Each call makes its own shared stream with its own last value.
     */
    @Override
    public Observable<T> call(Observable<T> upstream) {
        final LastSeen<T> lastSeen = new LastSeen<>();
        final Observable<T> shared = upstream.doOnNext(lastSeen).share();
        return Observable.defer(() -> {
            final T last = lastSeen.value;
            return last != null ? shared.startWith(last) : shared;
        });
    }

    private static final class LastSeen<T> implements Action1<T> {
        volatile T value;

        @Override
        public void call(T value) {
            this.value = value;
        }
    }
}
