/*
 * Handles a package broadcast by stripping the "package:" scheme from the intent data and fetching
 * the server's bundle list. Offers are narrowed to those whose bundle identifier matches that
 * package and reduced to one default offer. That offer is then paired with the locally stored
 * offers and handed to the bundle processor. Network and database work runs on the io scheduler,
 * results are observed on the main thread, and errors go to the shared default handler.
 */
package com.welmevia.library.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welmevia.library.BonusApplication;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.model.response.Bundles;
import com.welmevia.library.network.model.response.Bundles.BundleOfferDto;
import com.welmevia.library.network.model.response.DataWrapper;
import com.welmevia.library.utils.device.DeviceUtils;
import com.welmevia.library.utils.rx.RxHelper;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections.CollectionUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class InstallAppReceiver extends BroadcastReceiver {

    @Inject
    Api api;
    @Inject
    DeviceUtils deviceUtils;
    @Inject
    BundleProcessor bundleProcessor;
    @Inject
    IDataController dataController;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // Injection has to run before the chain is built, since api, bundleProcessor and
            // dataController are all read while it is assembled or run; until then the fields are
            // null.
            BonusApplication.injectionComponent.inject(this);
            // For the data string "package:com.example.game" this yields "com.example.game", which
            // is the value compared with each offer's bundle identifier.
            final String packageName = intent.getDataString().replace("package:", "");

            // subscribeOn moves the request to the io scheduler, so onReceive returns without
            // waiting; every offer that survives both transformers leads to one
            // processInstalledOffer call.
            api.getBundles().subscribeOn(Schedulers.io())
                    .compose(checkForBundle(packageName))
                    .compose(checkForTracking())
                    .flatMap(new Func1<BundleOfferDto, Observable<DataWrapper>>() {
                        @Override
                        public Observable<DataWrapper> call(BundleOfferDto offer) {
                            return bundleProcessor.processInstalledOffer(offer);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxHelper.<DataWrapper>emptyOnNext(), RxHelper.defaultOnError());
        }
    }

    /**
     * Turns each Bundles response into at most one offer for the given package. The list is
     * filtered, reduced by Bundles.getDefault, and a null result is dropped.
     */
    private Observable.Transformer<Bundles, BundleOfferDto> checkForBundle(final String packageName) {
        return new Observable.Transformer<Bundles, BundleOfferDto>() {
            @Override
            public Observable<BundleOfferDto> call(Observable<Bundles> bundlesObservable) {
                return bundlesObservable
                        .map(new Func1<Bundles, List<BundleOfferDto>>() {
                            @Override
                            public List<BundleOfferDto> call(Bundles bundles) {
                                return bundles.getOffers();
                            }
                        })
                        // Keeps only the offers whose bundle identifier equals the installed package name
                        .map(new Func1<List<BundleOfferDto>, List<BundleOfferDto>>() {
                            @Override
                            public List<BundleOfferDto> call(List<BundleOfferDto> offers) {
                                // CollectionUtils.filter removes the non-matching elements from
                                // this list in place and returns nothing, so the same list object
                                // is passed on.
                                CollectionUtils.filter(offers, new org.apache.commons.collections.Predicate() {
                                    @Override
                                    public boolean evaluate(Object object) {
                                        BundleOfferDto offer = (BundleOfferDto) object;

                                        // Calling equals on packageName, which is never null here,
                                        // keeps the test from failing on offers without a bundle
                                        // identifier; such offers are removed.
                                        return packageName.equals(offer.getBundleId());
                                    }
                                });
                                return offers;
                            }
                        })
                        .map(new Func1<List<BundleOfferDto>, BundleOfferDto>() {
                            @Override
                            public BundleOfferDto call(List<BundleOfferDto> offers) {
                                return Bundles.getDefault(offers);
                            }
                        })
                        .filter(new Func1<BundleOfferDto, Boolean>() {
                            @Override
                            public Boolean call(BundleOfferDto offer) {
                                return offer != null;
                            }
                        });
            }
        };
    }

    // Pairs each bundle offer with the stored offers, then passes the bundle offer on
    private Observable.Transformer<BundleOfferDto, BundleOfferDto> checkForTracking() {
        return new Observable.Transformer<BundleOfferDto, BundleOfferDto>() {
            @Override
            public Observable<BundleOfferDto> call(Observable<BundleOfferDto> offerObservable) {
                return offerObservable
                        .flatMap(new Func1<BundleOfferDto, Observable<List<Offer>>>() {
                            @Override
                            public Observable<List<Offer>> call(BundleOfferDto offer) {
                                return dataController.loadOffers();
                            }
                        }, new Func2<BundleOfferDto, List<Offer>, OffersWithBundle>() {
                            @Override
                            public OffersWithBundle call(BundleOfferDto offer, List<Offer> offers) {
                                return new OffersWithBundle(offer, offers);
                            }
                        })
                        .map(new Func1<OffersWithBundle, BundleOfferDto>() {
                            @Override
                            public BundleOfferDto call(OffersWithBundle combinedData) {
                                return combinedData.bundleOffer;
                            }
                        });
            }
        };
    }

    /**
     * Holder joining one bundle offer with the stored offers loaded for it; the constructor takes
     * the bundle offer first, which is the reverse of the field order.
     */
    public static class OffersWithBundle {
        public final List<Offer> offers;
        public final BundleOfferDto bundleOffer;

        public OffersWithBundle(BundleOfferDto bundleOffer, List<Offer> offers) {
            this.offers = offers;
            this.bundleOffer = bundleOffer;
        }
    }
}
