/*
 * Runs a whole sign-in as one Rx chain. A subclass supplies the raw login request. The returned
 * token and user are stored, then settings are fetched and saved, then the profile is read and
 * persisted, and finally bundle offers are matched against the installed packages. Each step after
 * login uses the flatMap overload with a result selector, so the original LoginWrapper travels
 * through unchanged. Nothing runs until a caller subscribes to the observable that login returns.
 */
package com.welmevia.library.ui.enter.login;

import com.welmevia.library.background.BundleProcessor;
import com.welmevia.library.data.Config;
import com.welmevia.library.data.Storage;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.cache.DataHelper;
import com.welmevia.library.data.mapper.GreenDaoMappers;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.Profile;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.model.response.Bundles;
import com.welmevia.library.network.model.response.DataWrapper;
import com.welmevia.library.network.model.response.LoginWrapper;
import com.welmevia.library.network.model.response.SettingsWrapper;
import com.welmevia.library.network.model.response.UserWrapper;
import com.welmevia.library.utils.device.ApplicationPackageManager;
import com.welmevia.library.utils.rx.RxHelper;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class BaseLoginPresenter<V extends MvpView> extends MvpPresenter<V> {

    /**
     * String-keyed bag handed unchanged to login_; getString returns null for an absent key, so
     * containsKey distinguishes missing from a stored null.
     */
    public static class Parameters {
        private Map<String, String> map = new HashMap<>();

        public boolean containsKey(String key) {
            return map.containsKey(key);
        }

        public String getString(String key) {
            return map.get(key);
        }

        public void putString(String key, String value) {
            map.put(key, value);
        }
    }

    protected Api api;
    protected Authentification_ authentification;
    DataHelper dataHelper;
    protected IDataController dataController;
    protected BundleProcessor bundleProcessor;
    protected ApplicationPackageManager applicationPackageManager;

    public BaseLoginPresenter(Api api, Authentification_ authentification, DataHelper dataHelper, IDataController dataController, BundleProcessor bundleProcessor, ApplicationPackageManager applicationPackageManager) {
        this.api = api;
        this.authentification = authentification;
        this.dataHelper = dataHelper;
        this.dataController = dataController;
        this.bundleProcessor = bundleProcessor;
        this.applicationPackageManager = applicationPackageManager;
    }

    /**
     * Runs login_ on the io scheduler and emits its LoginWrapper on the main thread. Any error
     * from login_, getSettings, readProfile or getBundles ends the chain with that error.
     * saveLoginInformation runs in a map stage, so the token is set before getSettings is called.
     */
    public Observable<LoginWrapper> login(Parameters parameters) {

        return login_(parameters)
                        .subscribeOn(Schedulers.io())
                        .map(loginObj -> {
                            saveLoginInformation(loginObj);
                            return loginObj;
                        })
                        .flatMap(new Func1<LoginWrapper, Observable<SettingsWrapper>>() {
                            @Override
                            public Observable<SettingsWrapper> call(LoginWrapper loginObj) {
                                return api.getSettings();
                            }
                        }, (loginObj, settingsObj) -> {
                            // The settings response is only persisted here; the selector returns
                            // loginObj so the next stage still receives the login result.
                            Storage.save(Config.SETTINGS, settingsObj.getSettings());
                            return loginObj;
                        })
                        .flatMap(new Func1<LoginWrapper, Observable<Profile>>() {
                            @Override
                            public Observable<Profile> call(LoginWrapper loginObj) {
                                return api.readProfile()
                                        .map(UserWrapper::getUser)
                                        .map(GreenDaoMappers.profileMapper);
                            }
                        }, (loginObj, profile) -> {
                            // Profile is saved through the data controller. saveLoginInformation
                            // also stores a mapped copy of the login's own user, through
                            // dataHelper.
                            dataController.save(profile);
                            return loginObj;
                        })
                        .flatMap(new Func1<LoginWrapper, Observable<Bundles>>() {

                            @Override
                            public Observable<Bundles> call(LoginWrapper loginObj) {
                                return api.getBundles();
                            }
                        }, (loginObj, bundles) -> {

                            // Builds one entry per installed package, in package order. For
                            // example, three installed packages with offers for only one give
                            // three entries, and two of them are whatever Bundles.getDefault
                            // returns for an empty list. Null entries are dropped in the next
                            // stage.
                            List<String> packages = applicationPackageManager.getInstalledApplications();
                            List<Bundles.BundleOfferDto> matchingOffers = new ArrayList<>();

                            for (String aPackage : packages) {
                                // CollectionUtils.filter removes non-matching elements in place,
                                // so each package filters a fresh copy rather than the list from
                                // getOffers.
                                List<Bundles.BundleOfferDto> items = new ArrayList<>(bundles.getOffers());
                                CollectionUtils.filter(items, object -> aPackage.equals(((Bundles.BundleOfferDto) object).getBundleId()));
                                matchingOffers.add(Bundles.getDefault(items));
                            }

                            return new LoginWithBundles(loginObj, matchingOffers);
                        })
                        .map(data -> {
                            // Starts a separate subscription that processes each non-null offer.
                            // Its errors go to RxHelper.defaultOnError and do not fail the login.
                            // The LoginWrapper is returned at once, without waiting for this
                            // processing.
                            Observable.from(data.offers)
                                    .filter(offer -> offer != null)
                                    .flatMap(new Func1<Bundles.BundleOfferDto, Observable<DataWrapper>>() {
                                        @Override
                                        public Observable<DataWrapper> call(Bundles.BundleOfferDto offer) {
                                            return bundleProcessor.processInstalledOffer(offer);
                                        }
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(RxHelper.emptyOnNext(), RxHelper.defaultOnError());

                            return data.loginWrapper;
                        }).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Stores the token first, then the user mapped to a Profile; runs on the io thread inside the
     * login chain.
     */
    private void saveLoginInformation(LoginWrapper loginObj) {
        authentification.setToken(loginObj.getToken());
        dataHelper.saveInfo(GreenDaoMappers.profileMapper.call(loginObj.getUser()));
    }

    /**
     * Subclasses return the raw login request for the given parameters; login adds the scheduling
     * and all follow-up steps.
     */
    protected abstract Observable<LoginWrapper> login_(Parameters parameters);

    /**
     * Carries the login result together with the per-package offer list between the
     * bundle-matching stage and the offer-processing stage; the list may contain nulls.
     */
    public static class LoginWithBundles {
        LoginWrapper loginWrapper;
        List<Bundles.BundleOfferDto> offers;

        LoginWithBundles(LoginWrapper loginWrapper, List<Bundles.BundleOfferDto> offers) {
            this.loginWrapper = loginWrapper;
            this.offers = offers;
        }
    }
}
