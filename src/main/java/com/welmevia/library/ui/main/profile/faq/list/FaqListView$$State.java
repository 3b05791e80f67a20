/*
 * Records every FaqListView call as a command, so views that attach later can be brought up to
 * date, and forwards the call to the views attached now. Each method wraps its arguments in a
 * ViewCommand and hands it to mViewCommands.beforeApply. It then calls the same method on every
 * view in mViews and finishes with afterApply. All commands use AddToEndStrategy, so each call is
 * appended to the queue rather than replacing an earlier one. FaqListPresenter$$ViewStateProvider
 * creates this class for the presenter.
 */
package com.welmevia.library.ui.main.profile.faq.list;

import com.welmevia.library.data.orm.greendao.model.Question;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class FaqListView$$State
        extends MvpViewState<FaqListView>
            implements FaqListView {
    /**
     * ShowCommand keeps the question list, so apply can repeat show on a view that attaches after
     * the call.
     */
    public class ShowCommand extends ViewCommand<FaqListView> {
        public final List<Question> questions;

        ShowCommand(List<Question> questions) {
            super("show", AddToEndStrategy.class);
            this.questions = questions;
        }

        @Override
        public void apply(FaqListView mvpView) {
            mvpView.show(questions);
        }
    }

    @Override
    public void show(List<Question> questions) {
        ShowCommand showCommand = new ShowCommand(questions);
        // beforeApply runs first, so the command is queued even when no view is attached.
        mViewCommands.beforeApply(showCommand);

        // With no attached view the method returns here and skips afterApply. The queued command
        // is what a later view receives.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqListView view : mViews) {
            view.show(questions);
        }

        // afterApply runs only after every attached view has received the call directly.
        mViewCommands.afterApply(showCommand);
    }

    public class ShowProgressCommand extends ViewCommand<FaqListView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(FaqListView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqListView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<FaqListView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(FaqListView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqListView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * ShowErrorCommand keeps the Throwable itself, so a later view gets the same exception object.
     */
    public class ShowErrorCommand extends ViewCommand<FaqListView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", AddToEndStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(FaqListView mvpView) {
            mvpView.showError(throwable);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqListView view : mViews) {
            view.showError(throwable);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Carries the int overload of showMessage, while ShowMessage1Command carries the String
     * overload. Both register the tag showMessage; the 1 suffix only keeps the two class names
     * apart.
     */
    public class ShowMessageCommand extends ViewCommand<FaqListView> {
        public final int message;

        ShowMessageCommand(int message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(FaqListView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showMessage(int message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqListView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    public class ShowMessage1Command extends ViewCommand<FaqListView> {
        public final String message;

        ShowMessage1Command(String message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(FaqListView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(message);
        mViewCommands.beforeApply(showMessage1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqListView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessage1Command);
    }

    /**
     * SendEmailCommand keeps both strings. Because it is added to the end of the queue, a
     * sendEmail issued while no view is attached is applied to the next view that attaches.
     */
    public class SendEmailCommand extends ViewCommand<FaqListView> {
        public final String subject;
        public final String address;

        SendEmailCommand(String subject, String address) {
            super("sendEmail", AddToEndStrategy.class);
            this.subject = subject;
            this.address = address;
        }

        @Override
        public void apply(FaqListView mvpView) {
            mvpView.sendEmail(subject, address);
        }
    }

    @Override
    public void sendEmail(String subject, String address) {
        SendEmailCommand sendEmailCommand = new SendEmailCommand(subject, address);
        mViewCommands.beforeApply(sendEmailCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqListView view : mViews) {
            view.sendEmail(subject, address);
        }

        mViewCommands.afterApply(sendEmailCommand);
    }
}
