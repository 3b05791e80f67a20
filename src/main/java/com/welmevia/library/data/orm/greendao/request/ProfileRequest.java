/*
 * Serves the user's profile from storage and refreshes it from the server each time someone
 * subscribes. The constructor wraps dataController's stored profile in one shared observable, and
 * each subscription through get() runs loadData. loadData unwraps the server's UserWrapper, maps
 * it to a Profile and writes the profile's auth services and then the profile itself. The stored
 * observable then delivers the result on the main thread.
 */
package com.welmevia.library.data.orm.greendao.request;

import com.welmevia.library.data.mapper.GreenDaoMappers;
import com.welmevia.library.data.orm.DataRequest;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.AuthService;
import com.welmevia.library.data.orm.greendao.model.Profile;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.model.response.UserWrapper;
import com.welmevia.library.utils.rx.ReplayingShare;
import com.welmevia.library.utils.rx.RxHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class ProfileRequest implements DataRequest<Profile> {

    /**
     * Built once, and every get() call wraps this same observable.
     */
    private final Observable<Profile> profileObservable;

    @Inject
    public ProfileRequest(Api api, IDataController dataController) {
        // Each subscription starts a refresh from the server, whose result is saved through
        // dataController and so reaches the stored profile's subscribers.
        profileObservable = dataController.loadProfile()
                .compose(ReplayingShare.instance())
                .doOnSubscribe(() -> loadData(api, dataController));
    }

    private void loadData(Api api, IDataController dataController) {
        // The auth services are stored first, so the profile finds its current ones by its id.
        api.readProfile()
                .subscribeOn(Schedulers.io())
                .map(UserWrapper::getUser)
                .map(GreenDaoMappers.profileMapper)
                .map(profile -> {
                    // An exception here or in the save below ends the chain at
                    // RxHelper.defaultOnError. If merging the auth services fails, the profile is
                    // never saved.
                    dataController.merge(profile.getAuthServices(), AuthService.class);
                    dataController.save(profile);
                    return profile;
                })
                .subscribe(RxHelper.emptyOnNext(), RxHelper.defaultOnError());
    }

    @Override
    public Observable<Profile> get() {
        // observeOn only moves delivery to the main thread. Each returned observable still
        // subscribes upstream, so each subscriber starts its own refresh.
        return profileObservable.observeOn(AndroidSchedulers.mainThread());
    }
}
