/*
 * Generic contract for a source that yields its data as an RxJava Observable through get().
 */
package com.welmevia.library.data.orm;

import rx.Observable;

public interface DataRequest<Data> {

    Observable<Data> get();
}
