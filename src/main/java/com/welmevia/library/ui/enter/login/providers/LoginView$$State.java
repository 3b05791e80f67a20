/*
 * Records each LoginView call as a command object and forwards it to every attached view, so calls
 * made while no view is attached are not lost. Each interface method builds a command carrying its
 * arguments and hands it to the inherited mViewCommands queue via beforeApply. If any views are in
 * mViews, it then invokes the same method on each of them and finally calls afterApply. The nested
 * command classes are what the queue holds. Their apply methods repeat the original call on one
 * view, which lets the base state replay queued commands to a view that attaches later. Every
 * command uses AddToEndStrategy.
 */
package com.welmevia.library.ui.enter.login.providers;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.facebook.CallbackManager;

/**
 * Stands in for the view the presenter talks to. The inherited mViews collection holds the real
 * views currently attached, and mViewCommands holds the queue of commands shared by all of them.
 */
public class LoginView$$State extends MvpViewState<LoginView> implements LoginView {
  @Override
  public void showLoginScreen() {
    ShowLoginScreenCommand showLoginScreenCommand = new ShowLoginScreenCommand();
    // The command is queued before the views are checked, so it is recorded even when nothing is
    // attached. Checking views first would drop calls made while the screen is detached.
    mViewCommands.beforeApply(showLoginScreenCommand);

    // With no attached views the method returns here, skipping both the direct calls and
    // afterApply. The queued command is left to be applied when a view attaches.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    // Each attached view receives the call directly, in the iteration order of mViews.
    for(LoginView view : mViews) {
      view.showLoginScreen();
    }

    // afterApply runs only after every view has received the call, letting the strategy adjust the
    // queue once the command has been delivered.
    mViewCommands.afterApply(showLoginScreenCommand);
  }

  @Override
  public void openMainScreen() {
    // Same record-then-deliver sequence as showLoginScreen. Every method below follows it,
    // differing only in the command type and the arguments it captures.
    OpenMainScreenCommand openMainScreenCommand = new OpenMainScreenCommand();
    mViewCommands.beforeApply(openMainScreenCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoginView view : mViews) {
      view.openMainScreen();
    }

    mViewCommands.afterApply(openMainScreenCommand);
  }

  @Override
  public void showInternalPasswordError() {
    ShowInternalPasswordErrorCommand showInternalPasswordErrorCommand = new ShowInternalPasswordErrorCommand();
    mViewCommands.beforeApply(showInternalPasswordErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoginView view : mViews) {
      view.showInternalPasswordError();
    }

    mViewCommands.afterApply(showInternalPasswordErrorCommand);
  }

  @Override
  public void showInternalLoginError() {
    ShowInternalLoginErrorCommand showInternalLoginErrorCommand = new ShowInternalLoginErrorCommand();
    mViewCommands.beforeApply(showInternalLoginErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoginView view : mViews) {
      view.showInternalLoginError();
    }

    mViewCommands.afterApply(showInternalLoginErrorCommand);
  }

  @Override
  public void showInternalEnterError() {
    ShowInternalEnterErrorCommand showInternalEnterErrorCommand = new ShowInternalEnterErrorCommand();
    mViewCommands.beforeApply(showInternalEnterErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoginView view : mViews) {
      view.showInternalEnterError();
    }

    mViewCommands.afterApply(showInternalEnterErrorCommand);
  }

  @Override
  public void showRestorePasswordSuccessfulMessage() {
    ShowRestorePasswordSuccessfulMessageCommand showRestorePasswordSuccessfulMessageCommand = new ShowRestorePasswordSuccessfulMessageCommand();
    mViewCommands.beforeApply(showRestorePasswordSuccessfulMessageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoginView view : mViews) {
      view.showRestorePasswordSuccessfulMessage();
    }

    mViewCommands.afterApply(showRestorePasswordSuccessfulMessageCommand);
  }

  @Override
  public void showRestorePasswordFailedMessage() {
    ShowRestorePasswordFailedMessageCommand showRestorePasswordFailedMessageCommand = new ShowRestorePasswordFailedMessageCommand();
    mViewCommands.beforeApply(showRestorePasswordFailedMessageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoginView view : mViews) {
      view.showRestorePasswordFailedMessage();
    }

    mViewCommands.afterApply(showRestorePasswordFailedMessageCommand);
  }

  @Override
  public void callVkSignIn() {
    CallVkSignInCommand callVkSignInCommand = new CallVkSignInCommand();
    mViewCommands.beforeApply(callVkSignInCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoginView view : mViews) {
      view.callVkSignIn();
    }

    mViewCommands.afterApply(callVkSignInCommand);
  }

  @Override
  public void callFacebookSignIn(CallbackManager callbackManager) {
    // The callback manager is captured in the command, so a later replay hands the same instance
    // to a newly attached view.
    CallFacebookSignInCommand callFacebookSignInCommand = new CallFacebookSignInCommand(callbackManager);
    mViewCommands.beforeApply(callFacebookSignInCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoginView view : mViews) {
      view.callFacebookSignIn(callbackManager);
    }

    mViewCommands.afterApply(callFacebookSignInCommand);
  }

  @Override
  public void showGoogleAccountSelector() {
    ShowGoogleAccountSelectorCommand showGoogleAccountSelectorCommand = new ShowGoogleAccountSelectorCommand();
    mViewCommands.beforeApply(showGoogleAccountSelectorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoginView view : mViews) {
      view.showGoogleAccountSelector();
    }

    mViewCommands.afterApply(showGoogleAccountSelectorCommand);
  }

  @Override
  public void showProgress() {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand();
    mViewCommands.beforeApply(showProgressCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoginView view : mViews) {
      view.showProgress();
    }

    mViewCommands.afterApply(showProgressCommand);
  }

  @Override
  public void hideProgress() {
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    mViewCommands.beforeApply(hideProgressCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoginView view : mViews) {
      view.hideProgress();
    }

    mViewCommands.afterApply(hideProgressCommand);
  }

  @Override
  public void showError(Throwable throwable) {
    // The throwable is held by reference, so a replayed error reaches a late view as the same
    // object.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
    mViewCommands.beforeApply(showErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoginView view : mViews) {
      view.showError(throwable);
    }

    mViewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showMessage(int message) {
    // The int overload gets ShowMessageCommand and the String overload gets ShowMessage1Command,
    // because two nested classes cannot share one name. Each class keeps its own argument type.
    ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
    mViewCommands.beforeApply(showMessageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoginView view : mViews) {
      view.showMessage(message);
    }

    mViewCommands.afterApply(showMessageCommand);
  }

  @Override
  public void showMessage(String message) {
    ShowMessage1Command showMessage1Command = new ShowMessage1Command(message);
    mViewCommands.beforeApply(showMessage1Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoginView view : mViews) {
      view.showMessage(message);
    }

    mViewCommands.afterApply(showMessage1Command);
  }

  /**
   * Holds the String message. Its tag "showMessage" is the same as ShowMessageCommand's, so the
   * two overloads cannot be told apart by tag alone.
   */
  public class ShowMessage1Command extends ViewCommand<LoginView> {
    public final String message;

    ShowMessage1Command(String message) {
      // AddToEndStrategy appends each command to the end of the queue, so repeated messages pile
      // up and are all replayed in the order they were sent.
      super("showMessage", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.showMessage(message);
    }
  }

  /**
   * Holds the int message, which, unlike the String variant, can never be null.
   */
  public class ShowMessageCommand extends ViewCommand<LoginView> {
    public final int message;

    ShowMessageCommand(int message) {
      super("showMessage", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.showMessage(message);
    }
  }

  /**
   * Keeps the throwable so the error can be shown again on a view that attaches after the failure.
   */
  public class ShowErrorCommand extends ViewCommand<LoginView> {
    public final Throwable throwable;

    ShowErrorCommand(Throwable throwable) {
      super("showError", AddToEndStrategy.class);
      this.throwable = throwable;
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.showError(throwable);
    }
  }

  public class HideProgressCommand extends ViewCommand<LoginView> {
    HideProgressCommand() {
      super("hideProgress", AddToEndStrategy.class);
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.hideProgress();
    }
  }

  /**
   * Progress commands also append rather than replace. A late view therefore replays showProgress
   * and hideProgress in the order they were issued, ending in the most recent state.
   */
  public class ShowProgressCommand extends ViewCommand<LoginView> {
    ShowProgressCommand() {
      super("showProgress", AddToEndStrategy.class);
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.showProgress();
    }
  }

  public class ShowGoogleAccountSelectorCommand extends ViewCommand<LoginView> {
    ShowGoogleAccountSelectorCommand() {
      super("showGoogleAccountSelector", AddToEndStrategy.class);
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.showGoogleAccountSelector();
    }
  }

  /**
   * Besides the two message commands and the error command, this is the only command that carries
   * an argument.
   */
  public class CallFacebookSignInCommand extends ViewCommand<LoginView> {
    public final CallbackManager callbackManager;

    CallFacebookSignInCommand(CallbackManager callbackManager) {
      super("callFacebookSignIn", AddToEndStrategy.class);
      this.callbackManager = callbackManager;
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.callFacebookSignIn(callbackManager);
    }
  }

  /**
   * This command stays in the queue after delivery, so replaying it to a view that attaches later
   * starts the VK sign-in call again.
   */
  public class CallVkSignInCommand extends ViewCommand<LoginView> {
    CallVkSignInCommand() {
      super("callVkSignIn", AddToEndStrategy.class);
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.callVkSignIn();
    }
  }

  public class ShowRestorePasswordFailedMessageCommand extends ViewCommand<LoginView> {
    ShowRestorePasswordFailedMessageCommand() {
      super("showRestorePasswordFailedMessage", AddToEndStrategy.class);
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.showRestorePasswordFailedMessage();
    }
  }

  public class ShowRestorePasswordSuccessfulMessageCommand extends ViewCommand<LoginView> {
    ShowRestorePasswordSuccessfulMessageCommand() {
      super("showRestorePasswordSuccessfulMessage", AddToEndStrategy.class);
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.showRestorePasswordSuccessfulMessage();
    }
  }

  public class ShowInternalEnterErrorCommand extends ViewCommand<LoginView> {
    ShowInternalEnterErrorCommand() {
      super("showInternalEnterError", AddToEndStrategy.class);
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.showInternalEnterError();
    }
  }

  public class ShowInternalLoginErrorCommand extends ViewCommand<LoginView> {
    ShowInternalLoginErrorCommand() {
      super("showInternalLoginError", AddToEndStrategy.class);
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.showInternalLoginError();
    }
  }

  /**
   * The three internal error commands differ only in their tag and in which view method apply
   * calls.
   */
  public class ShowInternalPasswordErrorCommand extends ViewCommand<LoginView> {
    ShowInternalPasswordErrorCommand() {
      super("showInternalPasswordError", AddToEndStrategy.class);
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.showInternalPasswordError();
    }
  }

  /**
   * A replay repeats this navigation on each view that attaches afterwards, as with every
   * AddToEndStrategy command here.
   */
  public class OpenMainScreenCommand extends ViewCommand<LoginView> {
    OpenMainScreenCommand() {
      super("openMainScreen", AddToEndStrategy.class);
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.openMainScreen();
    }
  }

  /**
   * It has no arguments, so every replay of this command is identical.
   */
  public class ShowLoginScreenCommand extends ViewCommand<LoginView> {
    ShowLoginScreenCommand() {
      super("showLoginScreen", AddToEndStrategy.class);
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.showLoginScreen();
    }
  }
}
