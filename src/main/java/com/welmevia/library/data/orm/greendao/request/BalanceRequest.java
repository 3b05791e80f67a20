/*
 * Supplies the user's balance as an observable built on the data controller's stored balance. Each
 * subscription also starts a background refresh that reads the balance from the API, maps it, and
 * saves it through the same controller. get() delivers results on the Android main thread.
 */
package com.welmevia.library.data.orm.greendao.request;

import com.welmevia.library.data.mapper.GreenDaoMappers;
import com.welmevia.library.data.orm.DataRequest;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.Balance;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.utils.rx.ReplayingShare;
import com.welmevia.library.utils.rx.RxHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("unused")
@Singleton
public class BalanceRequest implements DataRequest<Balance> {

    private final Observable<Balance> balanceObservable;


    @Inject
    public BalanceRequest(Api api, IDataController dataController) {
        // doOnSubscribe is applied after the compose step, so every subscription to this
        // observable, including each one made through get(), triggers a new API call.
        balanceObservable = dataController.loadBalance()
                .compose(ReplayingShare.instance())
                .doOnSubscribe(() -> loadData(api, dataController));
    }


    private void loadData(Api api, IDataController dataController) {
        api.readBalance()
                .subscribeOn(Schedulers.io())
                .map(GreenDaoMappers.balanceMapper)
                .map(balance -> {
                    dataController.save(balance);
                    return balance;
                })
                .subscribe(RxHelper.emptyOnNext(), RxHelper.defaultOnError());
    }


    @Override
    public Observable<Balance> get() {
        return balanceObservable.observeOn(AndroidSchedulers.mainThread());
    }
}
