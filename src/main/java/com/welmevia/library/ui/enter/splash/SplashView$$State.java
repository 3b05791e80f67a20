/*
 * Records each call the presenter makes on its SplashView as a command object and forwards the
 * call to every view currently attached. This lets the calls be kept and applied to a view again
 * later. Every interface method follows the same steps: build the matching inner command with its
 * arguments, hand it to mViewCommands.beforeApply, stop if no view is attached, call the same
 * method on each view in mViews, then call afterApply. Each inner command holds a tag string, the
 * AddToEndStrategy class and any argument, and its apply method repeats the original call on one
 * view. mViews and mViewCommands are inherited from MvpViewState.
 */
package com.welmevia.library.ui.enter.splash;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Stands in as the SplashView the presenter talks to. The real views sit behind it in mViews,
 * which may be null or empty between attachments.
 */
public class SplashView$$State extends MvpViewState<com.welmevia.library.ui.enter.splash.SplashView> implements com.welmevia.library.ui.enter.splash.SplashView
{
    /**
     * Takes no arguments, so the command holds nothing but its tag and strategy.
     */
    @Override
    public void showRootDeviceInformation()
    {
        com.welmevia.library.ui.enter.splash.SplashView$$State.ShowRootDeviceInformationCommand showRootDeviceInformationCommand
                = new com.welmevia.library.ui.enter.splash.SplashView$$State.ShowRootDeviceInformationCommand();
        // The command is recorded before the view check, so a call made while no view is attached
        // is not lost. Under AddToEndStrategy it is added to the end of the command queue.
        mViewCommands.beforeApply(showRootDeviceInformationCommand);

        // Returning here also skips afterApply. For a call made with no attached view, only
        // beforeApply has run on the command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the call directly in this loop; the command's own apply is not
        // used on this path.
        for(com.welmevia.library.ui.enter.splash.SplashView view : mViews) {
            view.showRootDeviceInformation();
        }

        // afterApply runs only after every attached view has handled the call.
        mViewCommands.afterApply(showRootDeviceInformationCommand);
    }

    /**
     * Same record-then-forward sequence as showRootDeviceInformation; only the command type and
     * the view method differ.
     */
    @Override
    public void showEmulatedDeviceInformation()
    {
        com.welmevia.library.ui.enter.splash.SplashView$$State.ShowEmulatedDeviceInformationCommand showEmulatedDeviceInformationCommand
                = new com.welmevia.library.ui.enter.splash.SplashView$$State.ShowEmulatedDeviceInformationCommand();
        mViewCommands.beforeApply(showEmulatedDeviceInformationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.splash.SplashView view : mViews) {
            view.showEmulatedDeviceInformation();
        }

        mViewCommands.afterApply(showEmulatedDeviceInformationCommand);
    }

    @Override
    public void showOutdatedVersionInfo()
    {
        com.welmevia.library.ui.enter.splash.SplashView$$State.ShowOutdatedVersionInfoCommand showOutdatedVersionInfoCommand
                = new com.welmevia.library.ui.enter.splash.SplashView$$State.ShowOutdatedVersionInfoCommand();
        mViewCommands.beforeApply(showOutdatedVersionInfoCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.splash.SplashView view : mViews) {
            view.showOutdatedVersionInfo();
        }

        mViewCommands.afterApply(showOutdatedVersionInfoCommand);
    }

    /**
     * Queued like every other call, so it can reach a view that attaches after the presenter asked
     * for it.
     */
    @Override
    public void showTutorial()
    {
        com.welmevia.library.ui.enter.splash.SplashView$$State.ShowTutorialCommand showTutorialCommand
                = new com.welmevia.library.ui.enter.splash.SplashView$$State.ShowTutorialCommand();
        mViewCommands.beforeApply(showTutorialCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.splash.SplashView view : mViews) {
            view.showTutorial();
        }

        mViewCommands.afterApply(showTutorialCommand);
    }

    @Override
    public void showLogin()
    {
        com.welmevia.library.ui.enter.splash.SplashView$$State.ShowLoginCommand showLoginCommand
                = new com.welmevia.library.ui.enter.splash.SplashView$$State.ShowLoginCommand();
        mViewCommands.beforeApply(showLoginCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.splash.SplashView view : mViews) {
            view.showLogin();
        }

        mViewCommands.afterApply(showLoginCommand);
    }

    @Override
    public void showApplication()
    {
        com.welmevia.library.ui.enter.splash.SplashView$$State.ShowApplicationCommand showApplicationCommand
                = new com.welmevia.library.ui.enter.splash.SplashView$$State.ShowApplicationCommand();
        mViewCommands.beforeApply(showApplicationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.splash.SplashView view : mViews) {
            view.showApplication();
        }

        mViewCommands.afterApply(showApplicationCommand);
    }

    /**
     * A permission check request goes through the same queue and is kept even when no view is
     * attached at call time.
     */
    @Override
    public void checkPermissions()
    {
        com.welmevia.library.ui.enter.splash.SplashView$$State.CheckPermissionsCommand checkPermissionsCommand
                = new com.welmevia.library.ui.enter.splash.SplashView$$State.CheckPermissionsCommand();
        mViewCommands.beforeApply(checkPermissionsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.splash.SplashView view : mViews) {
            view.checkPermissions();
        }

        mViewCommands.afterApply(checkPermissionsCommand);
    }

    @Override
    public void checkForRootedDevice()
    {
        com.welmevia.library.ui.enter.splash.SplashView$$State.CheckForRootedDeviceCommand checkForRootedDeviceCommand
                = new com.welmevia.library.ui.enter.splash.SplashView$$State.CheckForRootedDeviceCommand();
        mViewCommands.beforeApply(checkForRootedDeviceCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.splash.SplashView view : mViews) {
            view.checkForRootedDevice();
        }

        mViewCommands.afterApply(checkForRootedDeviceCommand);
    }

    /**
     * close is recorded and forwarded exactly like the other calls; nothing here treats it
     * specially or clears the queue.
     */
    @Override
    public void close()
    {
        com.welmevia.library.ui.enter.splash.SplashView$$State.CloseCommand closeCommand
                = new com.welmevia.library.ui.enter.splash.SplashView$$State.CloseCommand();
        mViewCommands.beforeApply(closeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.splash.SplashView view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(closeCommand);
    }

    /**
     * showProgress and hideProgress are separate commands with separate tags. Both are appended to
     * the end of the queue, so one does not replace the other.
     */
    @Override
    public void showProgress()
    {
        com.welmevia.library.ui.enter.splash.SplashView$$State.ShowProgressCommand showProgressCommand
                = new com.welmevia.library.ui.enter.splash.SplashView$$State.ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.splash.SplashView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress()
    {
        com.welmevia.library.ui.enter.splash.SplashView$$State.HideProgressCommand hideProgressCommand
                = new com.welmevia.library.ui.enter.splash.SplashView$$State.HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.splash.SplashView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * The throwable is stored in the command so a later apply passes the same object to the view.
     * A null argument is stored as given, with no check.
     */
    @Override
    public void showError(java.lang.Throwable throwable)
    {
        com.welmevia.library.ui.enter.splash.SplashView$$State.ShowErrorCommand showErrorCommand
                = new com.welmevia.library.ui.enter.splash.SplashView$$State.ShowErrorCommand(throwable);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.splash.SplashView view : mViews) {
            view.showError(throwable);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Integer overload of showMessage; the value is stored in ShowMessageCommand.
     */
    @Override
    public void showMessage(int message)
    {
        com.welmevia.library.ui.enter.splash.SplashView$$State.ShowMessageCommand showMessageCommand
                = new com.welmevia.library.ui.enter.splash.SplashView$$State.ShowMessageCommand(message);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.splash.SplashView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    /**
     * String overload of showMessage. It uses a separate command class from the int overload, but
     * both carry the tag showMessage.
     */
    @Override
    public void showMessage(java.lang.String message)
    {
        com.welmevia.library.ui.enter.splash.SplashView$$State.ShowMessage1Command showMessage1Command
                = new com.welmevia.library.ui.enter.splash.SplashView$$State.ShowMessage1Command(message);
        mViewCommands.beforeApply(showMessage1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.splash.SplashView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessage1Command);
    }

    /**
     * Repeats showRootDeviceInformation on one view. The tag passed to super is the view method's
     * name.
     */
    public class ShowRootDeviceInformationCommand extends ViewCommand<com.welmevia.library.ui.enter.splash.SplashView>
    {
        ShowRootDeviceInformationCommand()
        {
            super("showRootDeviceInformation", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.splash.SplashView mvpView)
        {
            mvpView.showRootDeviceInformation();
        }
    }


    /**
     * Repeats showEmulatedDeviceInformation on one view; the tag matches the method name.
     */
    public class ShowEmulatedDeviceInformationCommand extends ViewCommand<com.welmevia.library.ui.enter.splash.SplashView>
    {
        ShowEmulatedDeviceInformationCommand()
        {
            super("showEmulatedDeviceInformation", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.splash.SplashView mvpView)
        {
            mvpView.showEmulatedDeviceInformation();
        }
    }


    /**
     * Repeats showOutdatedVersionInfo on one view.
     */
    public class ShowOutdatedVersionInfoCommand extends ViewCommand<com.welmevia.library.ui.enter.splash.SplashView>
    {
        ShowOutdatedVersionInfoCommand()
        {
            super("showOutdatedVersionInfo", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.splash.SplashView mvpView)
        {
            mvpView.showOutdatedVersionInfo();
        }
    }


    /**
     * Repeats showTutorial on one view.
     */
    public class ShowTutorialCommand extends ViewCommand<com.welmevia.library.ui.enter.splash.SplashView>
    {
        ShowTutorialCommand()
        {
            super("showTutorial", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.splash.SplashView mvpView)
        {
            mvpView.showTutorial();
        }
    }


    /**
     * Repeats showLogin on one view.
     */
    public class ShowLoginCommand extends ViewCommand<com.welmevia.library.ui.enter.splash.SplashView>
    {
        ShowLoginCommand()
        {
            super("showLogin", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.splash.SplashView mvpView)
        {
            mvpView.showLogin();
        }
    }


    /**
     * Repeats showApplication on one view.
     */
    public class ShowApplicationCommand extends ViewCommand<com.welmevia.library.ui.enter.splash.SplashView>
    {
        ShowApplicationCommand()
        {
            super("showApplication", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.splash.SplashView mvpView)
        {
            mvpView.showApplication();
        }
    }


    /**
     * Repeats checkPermissions on one view.
     */
    public class CheckPermissionsCommand extends ViewCommand<com.welmevia.library.ui.enter.splash.SplashView>
    {
        CheckPermissionsCommand()
        {
            super("checkPermissions", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.splash.SplashView mvpView)
        {
            mvpView.checkPermissions();
        }
    }


    /**
     * Repeats checkForRootedDevice on one view.
     */
    public class CheckForRootedDeviceCommand extends ViewCommand<com.welmevia.library.ui.enter.splash.SplashView>
    {
        CheckForRootedDeviceCommand()
        {
            super("checkForRootedDevice", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.splash.SplashView mvpView)
        {
            mvpView.checkForRootedDevice();
        }
    }


    /**
     * Repeats close on one view, with the tag "close".
     */
    public class CloseCommand extends ViewCommand<com.welmevia.library.ui.enter.splash.SplashView>
    {
        CloseCommand()
        {
            super("close", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.splash.SplashView mvpView)
        {
            mvpView.close();
        }
    }


    /**
     * Repeats showProgress on one view.
     */
    public class ShowProgressCommand extends ViewCommand<com.welmevia.library.ui.enter.splash.SplashView>
    {
        ShowProgressCommand()
        {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.splash.SplashView mvpView)
        {
            mvpView.showProgress();
        }
    }


    /**
     * Repeats hideProgress on one view.
     */
    public class HideProgressCommand extends ViewCommand<com.welmevia.library.ui.enter.splash.SplashView>
    {
        HideProgressCommand()
        {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.splash.SplashView mvpView)
        {
            mvpView.hideProgress();
        }
    }


    /**
     * Carries the throwable so that apply can repeat showError with the same argument.
     */
    public class ShowErrorCommand extends ViewCommand<com.welmevia.library.ui.enter.splash.SplashView>
    {
        /**
         * Final, so apply always passes the value given at the original call.
         */
        public final java.lang.Throwable throwable;

        ShowErrorCommand(java.lang.Throwable throwable)
        {
            super("showError", AddToEndStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.splash.SplashView mvpView)
        {
            mvpView.showError(throwable);
        }
    }


    /**
     * Carries the int message given to showMessage(int).
     */
    public class ShowMessageCommand extends ViewCommand<com.welmevia.library.ui.enter.splash.SplashView>
    {
        public final int message;

        ShowMessageCommand(int message)
        {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.splash.SplashView mvpView)
        {
            mvpView.showMessage(message);
        }
    }


    /**
     * Carries the String message given to showMessage(String).
     */
    public class ShowMessage1Command extends ViewCommand<com.welmevia.library.ui.enter.splash.SplashView>
    {
        public final java.lang.String message;

        ShowMessage1Command(java.lang.String message)
        {
            // Uses the same tag as ShowMessageCommand, so the two overloads share one tag and are
            // told apart only by their class.
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.splash.SplashView mvpView)
        {
            // The field's static type is String, so this resolves to the String overload and not
            // the int one.
            mvpView.showMessage(message);
        }
    }

}
