/*
 * Declares the UI calls the profile screen's presenter can make: showing the user's levels, name,
 * email, phone state and social-network link state, enabling save, and starting Facebook or VK
 * sign-in. Progress calls and the error and message calls come from ProgressMvpView.
 */
package com.welmevia.library.ui.main.profile.browser;

import com.welmevia.library.data.orm.greendao.model.UserLevel;
import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;
import com.facebook.CallbackManager;

import java.util.List;

import ru.tinkoff.decoro.watchers.FormatWatcher;

public interface ProfileBrowserView extends ProgressMvpView {

    void onRequestSent(String message);

    /**
     * currentLevel is one of the levels to highlight, and offersDone is a count; the state class
     * passes these as level and completedOffers in the same positions.
     */
    void showUserLevels(List<UserLevel> userLevels, UserLevel currentLevel, int offersDone);
    void setFormattedPhone(FormatWatcher formatWatcher);
    void showName(String name);
    void showEmail(String email);
    void showPhoneConfirmed(boolean confirmed);
    void setSaveEnabled(boolean enabled);
    void setFbConnected(boolean connected);
    void setVkConnected(boolean connected);
    /**
     * The caller supplies the CallbackManager that the view uses when starting the Facebook login.
     */
    void callFacebookSignIn(CallbackManager callbackManager);
    void callVkontakteSignIn();

}
