/*
 * Loads the user's profile from ProfileRequest when a view first attaches, pushes its fields and
 * social-link flags to the view, then pairs it with the user level list for display. The cached
 * profile is the shared state: the change and clear handlers edit it, the save and
 * phone-confirmation paths send it, and the sign-in handlers check it. Save and confirmation write
 * it through Api on an IO thread and report back on the main thread. Facebook and VK linking start
 * sign-in through the view, exchange the resulting token with quickAuth, and reload the profile on
 * success.
 */
package com.welmevia.library.ui.main.profile.browser;

import com.welmevia.library.data.Config;
import com.welmevia.library.data.Storage;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.Profile;
import com.welmevia.library.data.orm.greendao.model.UserLevel;
import com.welmevia.library.data.orm.greendao.request.ProfileRequest;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.model.request.QuickAuthRequest;
import com.welmevia.library.network.model.request.UserRequest;
import com.welmevia.library.utils.rx.RxHelper;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.vk.sdk.VKAccessToken;

import io.github.pelderen.logger.Logger;

import java.util.List;

import javax.inject.Inject;

import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class ProfileBrowserPresenter extends MvpPresenter<ProfileBrowserView> {
    /**
     * Null until the first profile emits. The change, clear and sign-in handlers check for that
     * and leave the profile alone until it arrives.
     */
    private Profile profile;
    Api api;
    private ProfileRequest request;
    private IDataController dataController;

    /**
     * Dependencies arrive through injection and are kept for the presenter's lifetime.
     */
    @Inject
    public ProfileBrowserPresenter(Api api, ProfileRequest request, IDataController dataController) {
        this.api = api;
        this.request = request;
        this.dataController = dataController;
    }

    @Override
    protected void onFirstViewAttach() {
        // Only the first attached view triggers the load; the social sign-in handlers start later
        // loads.
        loadProfile();
    }

    /**
     * Every emission from request.get() replaces the cached profile and refreshes the view before
     * the levels are fetched, because doOnNext runs ahead of flatMap.
     */
    final void loadProfile() {
        request.get().doOnNext(p -> {
                    profile = p;
                    getViewState().showName(p.getName());
                    getViewState().showEmail(p.getMail());
                    // The stored phone is inserted at the front of a fresh terminated Russian
                    // phone mask, and the view gets a watcher wrapping that mask.
                    final MaskImpl phoneMask = MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER);
                    phoneMask.insertFront(p.getPhone());
                    final MaskFormatWatcher phoneFormatWatcher = new MaskFormatWatcher(phoneMask);
                    getViewState().setFormattedPhone(phoneFormatWatcher);
                    getViewState().showPhoneConfirmed(p.getPhoneConfirmed());
                    // Save starts disabled because the view now matches the stored profile, and
                    // only a change handler enables it again.
                    getViewState().setSaveEnabled(false);
                    // These service keys are the same ones the click handlers check and the
                    // quickAuth calls send.
                    getViewState().setFbConnected(p.authServiceExists("facebook"));
                    getViewState().setVkConnected(p.authServiceExists("vkontakte"));
                }
        ).flatMap(
                // pairs the loaded profile with the user levels list
                p -> dataController.loadUserLevels(),
                (p, levels) -> new ProfileWithLevels(p, levels)
        ).subscribe(data -> {
            // Errors from either the profile or the level load go to RxHelper.defaultOnError.
            getViewState().showUserLevels(data.levels, data.profile.getUserLevel(), data.profile.getCompletedOffers());
        }, RxHelper.defaultOnError());
    }

    /**
     * On success Save is disabled until the next edit; on failure it stays as it was, so the user
     * can retry.
     */
    private void onSaveProfile(Profile profile) {
        getViewState().showProgress();
        api.writeProfile(new UserRequest(profile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    getViewState().hideProgress();
                    getViewState().setSaveEnabled(false);
                }, error -> {
                    getViewState().hideProgress();
                    getViewState().showError(error);
                });
    }

    private void onPhoneConfirmed(Profile profile) {
        getViewState().showProgress();
        // flatMap requests confirmation only after the write succeeds, and a failure in either
        // step goes to the error branch.
        api.writeProfile(new UserRequest(profile))
                .flatMap(userWrapper -> api.requestConfirmation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataWrapper -> {
                    getViewState().onRequestSent(dataWrapper.getData());
                    getViewState().hideProgress();
                }, throwable -> {
                    Logger.getInstance().e(throwable);
                    getViewState().showError(throwable);
                    getViewState().hideProgress();
                });

    }

    /**
     * Clearing removes the value from the profile and the view but does not enable Save, unlike
     * the change handlers.
     */
    void onMailCleared() {
        if (profile != null) {
            profile.setMail(null);
        }
        getViewState().showEmail(null);
    }

    void onNameCleared() {
        if (profile != null) {
            profile.setName(null);
        }
        getViewState().showName(null);
    }

    void onPhoneCleared() {
        // Only the view gets an empty masked watcher; the profile keeps its phone until
        // onPhoneChanged is called.
        getViewState().setFormattedPhone(new MaskFormatWatcher(MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER)));
    }

    void onPhoneConfirmedClick() {
        onPhoneConfirmed(profile);
    }

    void onSaveProfile() {
        onSaveProfile(profile);
    }

    /**
     * Edits made before the first profile arrives are dropped, and Save stays unchanged.
     */
    void onNameChanged(String value) {
        if (profile != null) {
            profile.setName(value);
            getViewState().setSaveEnabled(true);
        }
    }

    void onMailChanged(String value) {
        if (profile != null) {
            profile.setMail(value);
            getViewState().setSaveEnabled(true);
        }
    }

    void onPhoneChanged(String value) {
        if (profile != null) {
            profile.setPhone(value);
            getViewState().setSaveEnabled(true);
        }
    }

    /**
     * Records confirmation in Storage under Config.PHONE_CONFIRMED and in the view; the cached
     * profile is not changed.
     */
    void onPhoneConfirmed() {
        Storage.save(Config.PHONE_CONFIRMED, true);
        getViewState().showPhoneConfirmed(true);
    }

    void onFbButtonClick() {
        // Login starts only when the profile is there and Facebook is not linked yet. Otherwise the
        // click does nothing.
        if (profile != null && !profile.authServiceExists("facebook")) {
            // A new CallbackManager is created on each click, registered with the shared
            // LoginManager, and handed to the view, which starts the sign-in with it.
            final CallbackManager callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            // Progress shows when the exchange subscribes; on success the profile
                            // is reloaded so the Facebook flag refreshes.
                            api.quickAuth("facebook", new QuickAuthRequest(loginResult.getAccessToken().getToken()))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(() -> getViewState().showProgress())
                                    .subscribe(loginWrapper -> {
                                                loadProfile();
                                                getViewState().hideProgress();
                                            }, throwable -> {
                                                getViewState().hideProgress();
                                                Logger.getInstance().e(throwable);
                                            }
                                    );
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(FacebookException error) {
                            Logger.getInstance().e(error);
                        }
                    }
            );
            getViewState().callFacebookSignIn(callbackManager);
        }
    }

    void onVkButtonClick() {
        // Follows the same guard as Facebook, but the token comes back later through
        // onVkAccessTokenReceived.
        if (profile != null && !profile.authServiceExists("vkontakte")) {
            getViewState().callVkontakteSignIn();
        }
    }

    void onVkAccessTokenReceived(VKAccessToken vkAccessToken) {
        // This path has no profile guard; a successful exchange reloads the profile so the VK flag
        // updates.
        api.quickAuth("vkontakte", new QuickAuthRequest(vkAccessToken.accessToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> getViewState().showProgress())
                .subscribe(loginWrapper -> {
                            loadProfile();
                            getViewState().hideProgress();
                        }, throwable -> {
                            getViewState().hideProgress();
                            Logger.getInstance().e(throwable);
                        }
                );
    }


    /**
     * Carries a profile and its level list together through the flatMap result selector so the
     * subscriber gets both.
     */
    static class ProfileWithLevels {

        private Profile profile;
        private List<UserLevel> levels;

        ProfileWithLevels(Profile profile, List<UserLevel> levels) {
            this.profile = profile;
            this.levels = levels;
        }
    }
}
