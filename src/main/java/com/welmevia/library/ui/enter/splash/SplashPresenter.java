/*
 * Runs the splash startup sequence for SplashView. Once permission is granted, enter downloads
 * user levels and then FAQ questions into the local database, after which it asks the view for a
 * root check. A device that is not rooted goes through emulator detection and then a comparison of
 * the installed version name with the server's latest version. Only after all of these does the
 * presenter pick the tutorial, login or main screen, based on the stored tutorial flag and token.
 * The blocked flag stops enter from starting a second download while one is running.
 */
package com.welmevia.library.ui.enter.splash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.mapper.GreenDaoMappers;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.data.orm.greendao.model.UserLevel;
import com.welmevia.library.logger.BonusEvent;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.model.response.LastVersionWrapper;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.aldelin.android.emulator.EmulatorDetector;

import io.github.pelderen.logger.Logger;

import java.util.Comparator;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class SplashPresenter extends MvpPresenter<SplashView> {

    /**
     * Presentation logic variables
     */
    private boolean blocked;

    /**
     * Data sources
     */
    private Api api;
    private Authentification_ authentification;
    private IDataController dataController;
    private Context context;
    /**
     * Compares dot-separated numeric versions segment by segment. Strings not matching the pattern
     * sort below valid ones and tie with each other. Example: "1.10" vs "1.9" gives 10-9=1. For
     * "1.2" vs "1.2.0" the first two segments are equal, and at i=2 the code returns 2-3=-1, so
     * the shorter version counts as older.
     */
    private Comparator<String> versionsComparator = (version1, version2) -> {
        String pattern = "(\\d+\\.)*\\d+";
        if (!version1.matches(pattern)) {
            return version2.matches(pattern) ? -1 : 0;
        } else if (!version2.matches(pattern)) {
            return 1;
        }
        String[] split1 = version1.split("\\.");
        String[] split2 = version2.split("\\.");
        for (int i = 0; i < Math.max(split1.length, split2.length); i++) {
            if (i >= Math.min(split1.length, split2.length)) {
                return split1.length - split2.length;
            }
            int val1 = Integer.parseInt(split1[i]),
                    val2 = Integer.parseInt(split2[i]);
            if (val1 != val2) {
                return val1 - val2;
            }
        }
        return 0;
    };

    @Inject
    public SplashPresenter(Api api, Authentification_ authentification, IDataController dataController, Context context) {
        this.api = api;
        this.authentification = authentification;
        this.dataController = dataController;
        this.context = context;
    }

    void onStart() {
        // Clearing blocked here lets taps start a load on a fresh start.
        blocked = false;
        getViewState().checkPermissions();
    }

    public void enter() {
        // Ignored while a load is running. The flag is cleared through doOnUnsubscribe when the
        // subscription ends, whether it succeeded or failed.
        if (blocked) return;
        getViewState().showProgress();

        blocked = true;

        // Levels are saved before the FAQ is requested, so a FAQ failure still leaves the new
        // levels stored. Either failure reaches showError on the main thread.
        api.getLevels()
                .doOnUnsubscribe(() -> blocked = false)
                .subscribeOn(Schedulers.io())
                .map(GreenDaoMappers.levelsMapper)
                .map(levels -> {
                    dataController.saveAll(levels, UserLevel.class);
                    return true;
                })
                .flatMap(aBoolean -> api.getFaq()
                        .map(GreenDaoMappers.questionMapper))
                .map(questions -> {
                    for (Question question : questions) {
                        // The character is dropped from question text but turned into a newline in
                        // answers.
                        question.setText(question.getText().replace(String.valueOf((char) 8232), ""));
                        question.setAnswer(question.getAnswer().replace((char) 8232, '\n'));
                    }
                    dataController.saveAll(questions, Question.class);
                    return true;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> onDataReceived(), throwable -> getViewState().showError(throwable));
    }

    private void onDataReceived() {
        // The next step, the root check, needs the activity, so it goes through the view state.
        getViewState().checkForRootedDevice();
    }

    /**
     * Called when device is checked
     */
    private void onCheckedDevice() {
        // A null token means there is no stored login, so the user is sent to login; otherwise
        // straight to the offers list.
        if (authentification.getToken() == null) {
            getViewState().showLogin();
        } else {
            getViewState().showApplication();
        }
    }

    private void checkAppVersion() {
        api.getLastVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((LastVersionWrapper lastVersionWrapper) -> {
                    // A null response counts as outdated. Equal versions pass, for example 2.1 vs
                    // 2.1 compares to 0.
                    if (lastVersionWrapper != null) {
                        if (versionsComparator.compare(getAppVersion(), lastVersionWrapper.getVersion()) >= 0) {
                            onVersionAllowed();
                        } else {
                            onVersionDenied();
                        }
                    } else {
                        onVersionDenied();
                    }
                }, throwable -> getViewState().showError(throwable));
    }

    private String getAppVersion() {
        PackageManager pManager = context.getPackageManager();
        String version = null;
        try {
            // If the package lookup fails, the version stays null and is returned as null.
            PackageInfo pInfo = pManager.getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return version;
    }

    void onTutorialShown() {
        // The flag is stored first so that the rerun of the checks reaches onCheckedDevice instead
        // of the tutorial again.
        authentification.onTutorialShown();
        onDataReceived();
    }

    /**
     * Set install source
     */
    void setInstallSource(String installSource) {
        Logger.getInstance().i(SplashPresenter.class.getName(), "Referrer - " + installSource);
        authentification.saveInstallSource(installSource);
    }

    /**
     * Called when required permissions are granted
     */
    void onPermissionGranted() {
        // A granted permission starts the first load right away, the same as a tap.
        enter();
    }

    /**
     * Called when device is not rooted
     */
    void onNotRootedDevice() {
        emulatorCheck();
    }

    /**
     * Called when device is rooted
     */
    void onRootedDevice() {
        getViewState().showRootDeviceInformation();
    }

    /**
     * Called when current application version is allowed
     */
    private void onVersionAllowed() {
        // The tutorial comes after the version check and before login; its result re-enters
        // through onTutorialShown.
        if (!authentification.isTutorialShown()) {
            getViewState().showTutorial();
        } else {
            onCheckedDevice();
        }
    }

    /**
     * Called when current application version is outdated
     */
    private void onVersionDenied() {
        getViewState().showOutdatedVersionInfo();
    }

    /**
     * Called when required permissions are not granted
     */
    void onPermissionNotGranted() {
        getViewState().close();
    }

    private void emulatorCheck() {
        // Telephony checks are turned off. The callback logs an event and bans emulators, and
        // otherwise goes on to the version check.
        EmulatorDetector.with(context)
                .setCheckTelephony(false)
                .setDebug(true)
                .detect(isEmulator -> {
                    if (isEmulator) {
                        Logger.getInstance().event(BonusEvent.EMULATOR_DETECTED);
                        getViewState().showEmulatedDeviceInformation();
                    } else {
                        checkAppVersion();
                    }
                });
    }

}
