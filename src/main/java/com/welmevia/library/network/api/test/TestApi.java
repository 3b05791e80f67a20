/*
 * Passes the parent API's balance response through a map that replaces the active balance with a
 * random whole number before subscribers see it.
 */
package com.welmevia.library.network.api.test;

import com.welmevia.library.network.api.retrofit.Contract2;
import com.welmevia.library.network.api.retrofit.RetrofitApi;
import com.welmevia.library.network.model.response.BalanceWrapper;

import rx.Observable;

public class TestApi extends RetrofitApi {

    public TestApi(Contract2 contract) {
        super(contract);
    }

    @Override
    public Observable<BalanceWrapper> readBalance() {
        // Math.random() is in [0, 1), so scaling by 100 and casting gives an int from 0 to 99; for
        // example, 0.537 becomes 53.
        return super.readBalance().map(balanceWrapper -> {
            balanceWrapper.getBalance().setActiveBalance((int) (Math.random() * 100));
            return balanceWrapper;
        });
    }
}
