/*
 * Drives the settings screen: on first attach it loads the stored profile in the background and
 * pushes its notification flags and login identity to the view. Checkbox callbacks edit that
 * cached profile in memory only, and onBackPressed sends it to the server and then saves it
 * locally. pushTest registers this device's Firebase token before requesting a test push. exit
 * unregisters the token, wipes local data and credentials, and tells the view to log out. Network
 * and database work is subscribed on the io scheduler, and results are delivered on the Android
 * main thread.
 */
package com.welmevia.library.ui.main.profile.settings;

import com.welmevia.library.data.Config;
import com.welmevia.library.data.Storage;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.cache.DebugStatistics;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.Profile;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.model.request.DeviceRequest;
import com.welmevia.library.network.model.request.PushTestRequest;
import com.welmevia.library.network.model.request.UserRequest;
import com.welmevia.library.utils.rx.RxHelper;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.google.firebase.iid.FirebaseInstanceId;

import io.github.pelderen.logger.Logger;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class SettingsPresenter extends MvpPresenter<SettingsView> {
    /**
     * Null until loadProfile emits, so checkbox changes made before then are dropped.
     */
    private Profile profile;
    private final Api api;
    private final IDataController dataController;
    private final Authentification_ authentification;
    private final DebugStatistics debugStatistics;

    @Inject
    public SettingsPresenter(
            Api api,
            IDataController dataController,
            Authentification_ authentification,
            DebugStatistics debugStatistics
    ) {
        this.api = api;
        this.dataController = dataController;
        this.authentification = authentification;
        this.debugStatistics = debugStatistics;
    }

    @Override
    protected void onFirstViewAttach() {
        dataController.loadProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    this.profile = profile;
                    getViewState().showPushTestButtonVisible(false);
                    getViewState().showPushSettingEnabled(profile.isWithNotification());
                    getViewState().showPushSoundSettingEnabled(profile.isWithSoundNotification());
                    // defaultIfBlank falls back to the name when the mail is null, empty or
                    // whitespace only; for example, a mail of "  " shows the name instead.
                    getViewState().showEnterAs(StringUtils.defaultIfBlank(profile.getMail(), profile.getName()));

                    getViewState().setExitVisible(false);
                }, throwable -> Logger.getInstance().e(throwable));

        // Runs at once, without waiting for the profile load above to finish.
        getViewState().setCompetitorsCheckInfoVisible(false);
    }

    void pushTest() {
        api.registerDevice(new DeviceRequest(FirebaseInstanceId.getInstance().getToken()))
                .flatMap(dataWrapper -> {
                    PushTestRequest pushTestRequest = new PushTestRequest(
                            "Тестовый пуш", 0L, "balance");
                    return api.pushTest(pushTestRequest);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Below subscribeOn, so the progress shows on the calling (main) thread.
                .doOnSubscribe(() -> getViewState().showProgress())
                .subscribe(dataWrapper -> {
                    getViewState().hideProgress();
                    getViewState().showMessage("pushTest выполнен удачно");
                }, throwable -> {
                    Logger.getInstance().e(throwable);
                    getViewState().hideProgress();
                    getViewState().showError(throwable);
                });
    }

    /**
     * Local data is wiped after unregisterDevice, whether it succeeds or fails (for example
     * offline, when the failure is logged), and logout follows.
     */
    public void exit() {
        api.unregisterDevice(new DeviceRequest(FirebaseInstanceId.getInstance().getToken()))
                .onErrorReturn(throwable -> {
                    Logger.getInstance().e(throwable);
                    return null;
                })
                .map(dataWrapper -> {
                    dataController.deleteAll();

                    authentification.clear();

                    Storage.delete(Config.PHONE_CONFIRMED);
                    Storage.delete(Config.USER_ID);
                    Storage.delete(Config.SETTINGS);

                    return dataWrapper;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataWrapper -> {
                    getViewState().logout();
                }, throwable -> {
                    Logger.getInstance().e(throwable);
                    getViewState().logout();
                });
    }

    /**
     * Edits only the in-memory profile; nothing is sent or stored until onBackPressed.
     */
    void onShowPushCheckedChanged(Boolean isChecked) {
        if (profile != null) {
            profile.setWithNotification(isChecked);
        }
    }

    /**
     * Same rule as the notification toggle: the change stays in memory until onBackPressed.
     */
    void onPushSoundCheckedChanged(Boolean isChecked) {
        if (profile != null) {
            profile.setWithSoundNotification(isChecked);
        }
    }

    void onBackPressed() {
        api.writeProfile(new UserRequest(this.profile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        userWrapper -> dataController.save(profile),
                        RxHelper.defaultOnError()
                );
    }
}
