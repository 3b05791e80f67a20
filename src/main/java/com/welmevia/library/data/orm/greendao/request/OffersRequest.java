/*
 * Serves the stored offer list to observers and refreshes the store from the network on each
 * subscription. The constructor hooks loadData to subscription of the shared stored-offer stream.
 * loadData fetches every page of new offers and the offer executions on the io scheduler, maps
 * both to Offer entities on the main thread, and merges them with their steps and executions into
 * the data controller. A failed fetch is logged and counts as an empty list.
 */
package com.welmevia.library.data.orm.greendao.request;

import com.welmevia.library.data.mapper.GreenDaoMappers;
import com.welmevia.library.data.orm.DataRequest;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;
import com.welmevia.library.data.orm.greendao.model.offer.OfferExecution;
import com.welmevia.library.data.orm.greendao.model.offer.OfferStep;
import com.welmevia.library.data.orm.greendao.model.offer.UserStep;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.model.response.Meta;
import com.welmevia.library.network.model.response.OfferExecutionsWrapper;
import com.welmevia.library.network.model.response.OffersWrapper;
import com.welmevia.library.utils.rx.ReplayingShare;
import com.welmevia.library.utils.rx.RxHelper;

import io.github.pelderen.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

@Singleton
public class OffersRequest implements DataRequest<List<Offer>> {

    private final Observable<List<Offer>> offersObservable;

    @Inject
    public OffersRequest(final Api api, final IDataController dataController) {
        // doOnSubscribe comes after the compose, so every subscription to this stream, including
        // each one made through get(), starts another network refresh.
        this.offersObservable = dataController.loadOffers()
                .compose(ReplayingShare.<List<Offer>>instance())
                .doOnSubscribe(() -> loadData(api, dataController));
    }

    private void loadData(final Api api, final IDataController dataController) {
        // zip waits for one list from each source, and both sources turn failures into an empty
        // list, so the merge still runs when one request fails. The zipped list goes to an empty
        // handler; the store update is the only effect.
        Observable.zip(loadNewOffers(api), loadActiveOffers(api), (newOffers, activeOffers) -> {
                    final List<Offer> offers = new ArrayList<>();
                    offers.addAll(newOffers);
                    offers.addAll(activeOffers);
                    mergeOffers(offers, dataController);
                    return offers;
                })
                .subscribe(RxHelper.<List<Offer>>emptyOnNext(), RxHelper.defaultOnError());
    }

    private void mergeOffers(final List<Offer> offers, final IDataController dataController) {
        final List<OfferExecution> executions = new ArrayList<>();
        final List<OfferStep> offerSteps = new ArrayList<>();
        final List<UserStep> userSteps = new ArrayList<>();
        for (final Offer offer : offers) {
            offerSteps.addAll(offer.getOfferSteps());
            if (offer.getExecutionRaw() != null) {
                executions.add(offer.getExecutionRaw());
                userSteps.addAll(offer.getExecutionRaw().getUserSteps());
            }
        }
        // Steps, user steps and executions are merged first, so they are already stored when
        // mergeAndDispatch, the only dispatching call here, handles the offers.
        dataController.merge(offerSteps, OfferStep.class);
        dataController.merge(userSteps, UserStep.class);
        dataController.merge(executions, OfferExecution.class);
        dataController.mergeAndDispatch(offers, Offer.class);
    }

    /**
     * Fetches all pages of offers, maps the DTOs to Offer entities on the main thread and emits
     * the result once.
     */
    private Observable<List<Offer>> loadNewOffers(final Api api) {
        return Observable.create(subscriber -> loadOffers(api, new ArrayList<>())
                .observeOn(AndroidSchedulers.mainThread())
                .map(GreenDaoMappers.offerMapper)
                .subscribe(offers -> {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(offers);
                    }
                }, throwable -> {
                    // The error is logged and an empty list is emitted instead of onError, so zip
                    // in loadData still gets a value; neither path calls onCompleted.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(new ArrayList<>());
                    }
                    Logger.getInstance().e(throwable);
                }));
    }

    /**
     * Same contract as loadNewOffers, but for the single offer-executions request, mapped through
     * offerExecutionMapper.
     */
    private Observable<List<Offer>> loadActiveOffers(final Api api) {
        return Observable.create(subscriber -> loadOffersExecution(api, new ArrayList<>())
                .observeOn(AndroidSchedulers.mainThread())
                .map(GreenDaoMappers.offerExecutionMapper)
                .subscribe(offers -> {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(offers);
                    }
                }, throwable -> {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(new ArrayList<>());
                    }
                    Logger.getInstance().e(throwable);
                })
        );
    }

    @Override
    public Observable<List<Offer>> get() {
        return this.offersObservable
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Requests page after page until the last page reported by the meta data has been loaded.
    private Observable<OffersWrapper> loadOfferPages(final Api api) {
        // page holds the last requested page number and starts at the subject's seed of 1; the
        // next page comes from it, not from meta.getCurrentPage().
        final AtomicInteger page = new AtomicInteger(1);
        final BehaviorSubject<Integer> paging = BehaviorSubject.create(1);
        return paging.flatMap(api::getOffers)
                .doOnNext(data -> {
                    final Meta meta = data.getMeta();
                    // With totalPages 3, page 1's response pushes 2, page 2's pushes 3, and page
                    // 3's completes paging, ending the stream once that call is done. A response
                    // without meta throws here and ends the stream with an error.
                    if (meta.getCurrentPage() < meta.getTotalPages()) {
                        paging.onNext(page.addAndGet(1));
                    } else {
                        paging.onCompleted();
                    }
                });
    }

    /**
     * data is filled in place; loadNewOffers passes a new list on each subscription, so earlier
     * runs are not mixed in.
     */
    private Observable<List<OffersWrapper.OfferDto>> loadOffers(final Api api, final List<OffersWrapper.OfferDto> data) {
        return Observable.create(subscriber -> loadOfferPages(api)
                .subscribeOn(Schedulers.io())
                .map(OffersWrapper::getOffers)
                .map(offers -> {
                    // Pages accumulate into data, which reaches the subscriber once, on
                    // completion, not per page; a failed page reaches it as the error.
                    data.addAll(offers);
                    return offers;
                })
                .subscribe(RxHelper.<List<OffersWrapper.OfferDto>>emptyOnNext(), subscriber::onError, () -> {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(data);
                    }
                }));
    }

    /**
     * Makes one getOffersExecution call on the io scheduler, emits the collected executions once
     * it completes, and passes errors on as onError.
     */
    private Observable<List<OfferExecutionsWrapper.OfferExecutionDto>> loadOffersExecution(final Api api, final List<OfferExecutionsWrapper.OfferExecutionDto> data) {
        return Observable.create(subscriber -> api.getOffersExecution()
                .subscribeOn(Schedulers.io())
                .map(OfferExecutionsWrapper::getOfferExecutions)
                .map(executions -> {
                    data.addAll(executions);
                    return executions;
                })
                .subscribe(RxHelper.<List<OfferExecutionsWrapper.OfferExecutionDto>>emptyOnNext(), subscriber::onError, () -> {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(data);
                    }
                })
        );
    }
}
