/*
 * Drives the balance screen: on first attach it shows the stored phone-confirmed flag and starts
 * the balance stream, where each balance is shown, kept and used to load the first history page,
 * and loadMoreHistory appends further pages. The phone confirmation flow first loads the profile,
 * then either sends the user to the profile browser or asks the api for a confirmation. Work runs
 * on the io scheduler with results observed on the Android main thread, and onDestroy ends the
 * balance stream and any history request in flight.
 */
package com.welmevia.library.ui.main.money.balance;

import com.welmevia.library.R;
import com.welmevia.library.data.Config;
import com.welmevia.library.data.Storage;
import com.welmevia.library.data.mapper.GreenDaoMappers;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.Balance;
import com.welmevia.library.data.orm.greendao.model.History;
import com.welmevia.library.data.orm.greendao.request.BalanceRequest;
import com.welmevia.library.logger.BonusEvent;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.utils.rx.RxHelper;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import io.github.pelderen.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class BalanceBrowserPresenter extends MvpPresenter<BalanceBrowserView> {

    /**
     * Pages count from 1, and only this page replaces the shown list and gets the pending
     * withdrawal entry.
     */
    private static final long DEFAULT_PAGE = 1;

    BalanceRequest balanceRequest;
    IDataController dataController;
    Api api;


    /**
     * Balance stream subscription, replaced on each onRefresh and ended in onDestroy.
     */
    private Subscription subscription;
    /**
     * History request in flight. A newer request cancels it, so an older answer never lands after
     * a newer one.
     */
    private Subscription historySubscription;
    /**
     * Current history page. It is reset to DEFAULT_PAGE on every refresh and balance, raised by
     * loadMoreHistory, and lowered again when that page fails.
     */
    private long page = DEFAULT_PAGE;
    /**
     * Last balance from the stream, passed on by loadMoreHistory; only a first-page load uses it.
     */
    private Balance balance;


    @Inject
    public BalanceBrowserPresenter(BalanceRequest balanceRequest, IDataController dataController, Api api) {
        this.balanceRequest = balanceRequest;
        this.dataController = dataController;
        this.api = api;
    }

    @Override
    protected void onFirstViewAttach() {
        // isTrue turns a stored null into false, so a flag never saved shows as not confirmed.
        getViewState().showPhoneConfirmed(BooleanUtils.isTrue(Storage.<Boolean>load(Config.PHONE_CONFIRMED)));
        onRefresh();
    }

    /**
     * Fetches the current page from the api, then on page 1 replaces the history (with any pending
     * withdrawal on top), while later pages are appended.
     */
    final void loadBalanceHistory(final Balance balance) {
        if (historySubscription != null) {
            historySubscription.unsubscribe();
        }
        // The page is captured at call time, so the callbacks pick the branch for the page they
        // asked for even if this.page changes meanwhile.
        final long page = this.page;
        historySubscription = api.
                readHistory(page)
                .
                        subscribeOn(Schedulers.io()
                        )
                .

                        observeOn(AndroidSchedulers.mainThread())
                .

                        subscribe(


                                data ->

                                {

                                    List<History> history = GreenDaoMappers.historyMapper.call(data);
                                    // With current page 2 of 5 this is true and "More" stays
                                    // available; with page 5 of 5 it is false.
                                    final boolean hasMore = data.getMeta().getCurrentPage() != data.getMeta().getTotalPages();
                                    if (page == DEFAULT_PAGE) {
                                        addPendingWithdrawal(history, balance);
                                        getViewState().showHistory(history, hasMore);
                                    } else {
                                        getViewState().showMoreHistory(history, hasMore);
                                    }
                                },

                                error ->

                                {
                                    // A failed further page is asked for again by the next "More".
                                    if (page > DEFAULT_PAGE) {
                                        // Example: loadMoreHistory raised the page from 2 to 3 and
                                        // page 3 failed, so the page returns to 2 and the next
                                        // call asks for 3 again.
                                        this.page = page - 1;
                                    }
                                    getViewState().showError(error);
                                }
                        );
    }


    /**
     * Inserts the pending withdrawal as a negative entry at the top; nothing is added when the
     * balance is null or the amount is zero or below. Example: 12.5 pending gives an entry of
     * -12.5 with the stored user id, or 0 when none is saved.
     */
    private void addPendingWithdrawal  (List < History > history, Balance balance){
        if (balance == null || balance.getPendingWithdrawal() == 0d)
            return;
        Double pendingWithdrawal = balance.getPendingWithdrawal();
        if (pendingWithdrawal > 0) {
            history = (history == null ? new ArrayList<History>(1) : history);
            history.add(0,
                    new History(pendingWithdrawal * -1,
                            Storage.load(Config.USER_ID, 0L)));
        }
    }

    /**
     * Progress is hidden in both callbacks, so it never stays on after the request ends.
     */
    private void confirmPhone () {
        getViewState().showProgress();
        api.
                requestConfirmation()
                .
                        subscribeOn(Schedulers.io()
                        )
                .

                        observeOn(AndroidSchedulers.mainThread())
                .

                        subscribe(

                                data -> {
                                    getViewState().showMessage(data.toString());
                                    getViewState().openPhoneConfirmation();
                                    getViewState().hideProgress();
                                },

                                throwable ->

                                {
                                    getViewState().hideProgress();
                                    getViewState().showError(throwable);
                                    Logger.getInstance().e(throwable);
                                }
                        );
    }

    /**
     * A phone number is needed before a confirmation can be asked for, so the profile is loaded
     * first.
     */
    void onPhoneConfirmationClicked () {
        dataController.loadProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(profile -> {
            // isEmpty is true for both null and "", so either sends the user to fill in the phone.
            if (StringUtils.isEmpty(profile.getPhone())) {
                getViewState().openProfileBrowser();
                getViewState().showMessage(R.string.indicate_phone_number);
            } else {
                confirmPhone();
            }
        }, RxHelper.defaultOnError());
    }

    void onWithdrawalClicked () {
        Logger.getInstance().event(BonusEvent.CLICK_WITHDRAWAL);
        getViewState().openWithdrawalScreen();
    }

    /**
     * The page is raised before loading, so the call fetches the next page and error handling can
     * step it back.
     */
    void loadMoreHistory () {
        this.page++;
        loadBalanceHistory(this.balance);
    }

    void onRefresh () {
        this.page = DEFAULT_PAGE;

        // A running balance stream is ended first so two streams never both drive the history.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // Each balance is shown, then stored with the page reset, then used to load history, so
        // that history replaces the list.
        subscription =
                balanceRequest.
                        get().
                        doOnNext(b -> getViewState().showBalance(b)).
                        doOnNext(b -> {
                            this.balance = b;
                            this.page = DEFAULT_PAGE;
                        }).
                        subscribe(balance -> loadBalanceHistory(balance),
                                RxHelper.defaultOnError()

                        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The balance stream and a history request in flight end with the screen.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (historySubscription != null) {
            historySubscription.unsubscribe();
        }
    }

    /**
     * The view is updated from the value read back from Storage, matching how onFirstViewAttach
     * reads it.
     */
    void onPhoneConfirmed () {
        Storage.save(Config.PHONE_CONFIRMED, true);
        getViewState().showPhoneConfirmed(BooleanUtils.isTrue(Storage.<Boolean>load(Config.PHONE_CONFIRMED)));
    }
}
