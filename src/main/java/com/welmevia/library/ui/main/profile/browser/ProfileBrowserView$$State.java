/*
 * Queues each call to a ProfileBrowserView as a replayable command and forwards it to every view
 * attached at that moment, so a view that attaches later still receives the same UI calls. Every
 * override follows the same steps: it builds a command holding the arguments and records it with
 * beforeApply. If no view is attached it stops there. Otherwise it calls the method on each view
 * and finishes with afterApply. All commands use AddToEndStrategy, which keeps each one in the
 * history in call order instead of replacing earlier ones.
 */
package com.welmevia.library.ui.main.profile.browser;

import com.welmevia.library.data.orm.greendao.model.UserLevel;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.facebook.CallbackManager;

import java.util.List;

import ru.tinkoff.decoro.watchers.FormatWatcher;

/**
 * Calls may arrive while mViews is null or empty, for example when no screen is attached, and are
 * still recorded for replay.
 */
public class ProfileBrowserView$$State extends MvpViewState<ProfileBrowserView> implements ProfileBrowserView {
    @Override
    public void onRequestSent(String message) {
        OnRequestSentCommand mViewCommand = new OnRequestSentCommand(message);
        // The command is recorded before the view check, so it is kept even when nothing is
        // attached yet; moving this below the early return would lose the call for views that
        // attach later.
        mViewCommands.beforeApply(mViewCommand);

        // This early return skips afterApply, so with no views the command is only queued and
        // nothing is drawn.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Attached views get the direct method call here rather than command.apply, and each view
        // receives the same arguments in iteration order.
        for(ProfileBrowserView view : mViews) {
            view.onRequestSent(message);
        }

        // afterApply runs once, after every attached view has handled the call.
        mViewCommands.afterApply(mViewCommand);
    }

    @Override
    public void showUserLevels(List<UserLevel> userLevels, UserLevel level, int completedOffers) {
        // The command keeps the same list reference it was given, so changes made to that list
        // after this call also show when the command is replayed.
        ShowUserLevelsCommand mViewCommand = new ShowUserLevelsCommand(userLevels, level, completedOffers);
        mViewCommands.beforeApply(mViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileBrowserView view : mViews) {
            view.showUserLevels(userLevels, level, completedOffers);
        }

        mViewCommands.afterApply(mViewCommand);
    }

    @Override
    public void setFormattedPhone(FormatWatcher format) {
        // The FormatWatcher object itself is kept in the queue, so a replay hands the same watcher
        // instance to the newly attached view.
        SetFormattedPhoneCommand mViewCommand = new SetFormattedPhoneCommand(format);
        mViewCommands.beforeApply(mViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileBrowserView view : mViews) {
            view.setFormattedPhone(format);
        }

        mViewCommands.afterApply(mViewCommand);
    }

    @Override
    public void showName(String name) {
        ShowNameCommand mViewCommand = new ShowNameCommand(name);
        mViewCommands.beforeApply(mViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileBrowserView view : mViews) {
            view.showName(name);
        }

        mViewCommands.afterApply(mViewCommand);
    }

    @Override
    public void showEmail(String mail) {
        ShowEmailCommand mViewCommand = new ShowEmailCommand(mail);
        mViewCommands.beforeApply(mViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileBrowserView view : mViews) {
            view.showEmail(mail);
        }

        mViewCommands.afterApply(mViewCommand);
    }

    @Override
    public void showPhoneConfirmed(boolean confirmed) {
        // Each boolean call adds a new entry under AddToEndStrategy, so toggling true then false
        // leaves both commands in the history and replays them in that order.
        ShowPhoneConfirmedCommand mViewCommand = new ShowPhoneConfirmedCommand(confirmed);
        mViewCommands.beforeApply(mViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileBrowserView view : mViews) {
            view.showPhoneConfirmed(confirmed);
        }

        mViewCommands.afterApply(mViewCommand);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        SetSaveEnabledCommand mViewCommand = new SetSaveEnabledCommand(enabled);
        mViewCommands.beforeApply(mViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileBrowserView view : mViews) {
            view.setSaveEnabled(enabled);
        }

        mViewCommands.afterApply(mViewCommand);
    }

    @Override
    public void setFbConnected(boolean connected) {
        SetFbConnectedCommand mViewCommand = new SetFbConnectedCommand(connected);
        mViewCommands.beforeApply(mViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileBrowserView view : mViews) {
            view.setFbConnected(connected);
        }

        mViewCommands.afterApply(mViewCommand);
    }

    @Override
    public void setVkConnected(boolean connected) {
        SetVkConnectedCommand mViewCommand = new SetVkConnectedCommand(connected);
        mViewCommands.beforeApply(mViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileBrowserView view : mViews) {
            view.setVkConnected(connected);
        }

        mViewCommands.afterApply(mViewCommand);
    }

    @Override
    public void callFacebookSignIn(CallbackManager callbackManager) {
        // Because the command stays in the history, a view that attaches after this call is also
        // asked to start the Facebook sign-in with the same CallbackManager.
        CallFacebookSignInCommand mViewCommand = new CallFacebookSignInCommand(callbackManager);
        mViewCommands.beforeApply(mViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileBrowserView view : mViews) {
            view.callFacebookSignIn(callbackManager);
        }

        mViewCommands.afterApply(mViewCommand);
    }

    @Override
    public void callVkontakteSignIn() {
        // The command carries no arguments, but it is still recorded in call order with the
        // others.
        CallVkontakteSignInCommand mViewCommand = new CallVkontakteSignInCommand();
        mViewCommands.beforeApply(mViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileBrowserView view : mViews) {
            view.callVkontakteSignIn();
        }

        mViewCommands.afterApply(mViewCommand);
    }

    @Override
    public void showProgress() {
        // Progress show and hide are separate commands, so a replay restores the final progress
        // state only because both run in their original order.
        ShowProgressCommand mViewCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(mViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileBrowserView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(mViewCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand mViewCommand = new HideProgressCommand();
        mViewCommands.beforeApply(mViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileBrowserView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(mViewCommand);
    }

    @Override
    public void showError(Throwable throwable) {
        // The Throwable is kept by reference in the queue until the history drops the command.
        ShowErrorCommand mViewCommand = new ShowErrorCommand(throwable);
        mViewCommands.beforeApply(mViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileBrowserView view : mViews) {
            view.showError(throwable);
        }

        mViewCommands.afterApply(mViewCommand);
    }

    @Override
    public void showMessage(int message) {
        // This overload takes an int message and uses ShowMessageCommand.
        ShowMessageCommand mViewCommand = new ShowMessageCommand(message);
        mViewCommands.beforeApply(mViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileBrowserView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(mViewCommand);
    }

    @Override
    public void showMessage(String message) {
        // This String overload has its own class, ShowMessage1Command, but registers the same
        // "showMessage" tag as the int overload.
        ShowMessage1Command mViewCommand = new ShowMessage1Command(message);
        mViewCommands.beforeApply(mViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileBrowserView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(mViewCommand);
    }

    /**
     * Each command class below stores its arguments in public final fields, and its apply replays
     * the original call on a single view.
     */
    public class OnRequestSentCommand extends ViewCommand<ProfileBrowserView> {

        public final String message;

        OnRequestSentCommand(String message) {
            // The tag string and strategy class passed here are what ViewCommand and the strategy
            // use to manage this entry in the history.
            super("onRequestSent", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProfileBrowserView mvpView) {
            mvpView.onRequestSent(message);
        }
    }

    public class ShowUserLevelsCommand extends ViewCommand<ProfileBrowserView> {

        public final List<UserLevel> userLevels;
        public final UserLevel level;
        public final int completedOffers;

        /**
         * completedOffers is stored as a primitive copy, while the two object arguments are kept
         * by reference.
         */
        ShowUserLevelsCommand(List<UserLevel> userLevels, UserLevel level, int completedOffers) {
            super("showUserLevels", AddToEndStrategy.class);
            this.userLevels = userLevels;
            this.level = level;
            this.completedOffers = completedOffers;
        }

        @Override
        public void apply(ProfileBrowserView mvpView) {
            mvpView.showUserLevels(userLevels, level, completedOffers);
        }
    }

    public class SetFormattedPhoneCommand extends ViewCommand<ProfileBrowserView> {

        public final FormatWatcher format;

        SetFormattedPhoneCommand(FormatWatcher format) {
            super("setFormattedPhone", AddToEndStrategy.class);
            this.format = format;
        }

        @Override
        public void apply(ProfileBrowserView mvpView) {
            mvpView.setFormattedPhone(format);
        }
    }

    public class ShowNameCommand extends ViewCommand<ProfileBrowserView> {

        public final String name;

        ShowNameCommand(String name) {
            super("showName", AddToEndStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(ProfileBrowserView mvpView) {
            mvpView.showName(name);
        }
    }

    public class ShowEmailCommand extends ViewCommand<ProfileBrowserView> {

        public final String mail;

        ShowEmailCommand(String mail) {
            super("showEmail", AddToEndStrategy.class);
            this.mail = mail;
        }

        @Override
        public void apply(ProfileBrowserView mvpView) {
            mvpView.showEmail(mail);
        }
    }

    public class ShowPhoneConfirmedCommand extends ViewCommand<ProfileBrowserView> {

        public final boolean confirmed;

        ShowPhoneConfirmedCommand(boolean confirmed) {
            super("showPhoneConfirmed", AddToEndStrategy.class);
            this.confirmed = confirmed;
        }

        @Override
        public void apply(ProfileBrowserView mvpView) {
            mvpView.showPhoneConfirmed(confirmed);
        }
    }

    public class SetSaveEnabledCommand extends ViewCommand<ProfileBrowserView> {

        public final boolean enabled;

        SetSaveEnabledCommand(boolean enabled) {
            super("setSaveEnabled", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ProfileBrowserView mvpView) {
            mvpView.setSaveEnabled(enabled);
        }
    }

    public class SetFbConnectedCommand extends ViewCommand<ProfileBrowserView> {

        public final boolean connected;

        SetFbConnectedCommand(boolean connected) {
            super("setFbConnected", AddToEndStrategy.class);
            this.connected = connected;
        }

        @Override
        public void apply(ProfileBrowserView mvpView) {
            mvpView.setFbConnected(connected);
        }
    }

    public class SetVkConnectedCommand extends ViewCommand<ProfileBrowserView> {

        public final boolean connected;

        SetVkConnectedCommand(boolean connected) {
            super("setVkConnected", AddToEndStrategy.class);
            this.connected = connected;
        }

        @Override
        public void apply(ProfileBrowserView mvpView) {
            mvpView.setVkConnected(connected);
        }
    }

    public class CallFacebookSignInCommand extends ViewCommand<ProfileBrowserView> {

        public final CallbackManager callbackManager;

        CallFacebookSignInCommand(CallbackManager callbackManager) {
            super("callFacebookSignIn", AddToEndStrategy.class);
            this.callbackManager = callbackManager;
        }

        @Override
        public void apply(ProfileBrowserView mvpView) {
            mvpView.callFacebookSignIn(callbackManager);
        }
    }

    public class CallVkontakteSignInCommand extends ViewCommand<ProfileBrowserView> {

        /**
         * Commands for calls without arguments only pass the tag and strategy to ViewCommand.
         */
        CallVkontakteSignInCommand() {
            super("callVkontakteSignIn", AddToEndStrategy.class);
        }

        @Override
        public void apply(ProfileBrowserView mvpView) {
            mvpView.callVkontakteSignIn();
        }
    }

    public class ShowProgressCommand extends ViewCommand<ProfileBrowserView> {

        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(ProfileBrowserView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<ProfileBrowserView> {

        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(ProfileBrowserView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<ProfileBrowserView> {

        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", AddToEndStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ProfileBrowserView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowMessageCommand extends ViewCommand<ProfileBrowserView> {

        public final int message;

        ShowMessageCommand(int message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProfileBrowserView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowMessage1Command extends ViewCommand<ProfileBrowserView> {

        public final String message;

        ShowMessage1Command(String message) {
            // The tag matches ShowMessageCommand's, so the two overloads differ only by command
            // class and argument type.
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProfileBrowserView mvpView) {
            mvpView.showMessage(message);
        }
    }
}
