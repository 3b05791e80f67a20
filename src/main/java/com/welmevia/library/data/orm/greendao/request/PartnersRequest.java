/*
 * Serves the partner list from storage and refreshes it from the server each time someone
 * subscribes. The constructor wraps dataController's stored partners in one shared observable. A
 * subscription through get() runs loadData, which fetches the list, maps it and merges it through
 * dataController. The stored observable then re-emits, and its subscribers receive the result on
 * the main thread.
 */
package com.welmevia.library.data.orm.greendao.request;

import com.welmevia.library.data.mapper.GreenDaoMappers;
import com.welmevia.library.data.orm.DataRequest;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.Partner;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.utils.rx.ReplayingShare;
import com.welmevia.library.utils.rx.RxHelper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class PartnersRequest implements DataRequest<List<Partner>> {

    /**
     * Built once in the constructor, and every get() call wraps this same observable.
     */
    private final Observable<List<Partner>> partnersObservable;

    @Inject
    public PartnersRequest(Api api, IDataController dataController) {
        // Each subscription starts a refresh from the server. Stored partners missing from the
        // server's list are dropped, and subscribers get the new list.
        partnersObservable = dataController.loadPartners()
                .compose(ReplayingShare.<List<Partner>>instance())
                .doOnSubscribe(() -> loadData(api, dataController));
    }

    private void loadData(Api api, IDataController dataController) {
        // This chain runs apart from the caller's subscription, so its failures go to
        // RxHelper.defaultOnError and never reach subscribers of get(). subscribeOn keeps a
        // main-thread subscriber from blocking on the request.
        api.getPartners()
                .subscribeOn(Schedulers.io())
                .map(GreenDaoMappers.partnerMapper)
                .map(partners -> {
                    dataController.mergeAndDispatch(partners, Partner.class);
                    return partners;
                })
                .subscribe(RxHelper.emptyOnNext(), RxHelper.defaultOnError());
    }

    @Override
    public Observable<List<Partner>> get() {
        return partnersObservable.observeOn(AndroidSchedulers.mainThread());
    }
}
