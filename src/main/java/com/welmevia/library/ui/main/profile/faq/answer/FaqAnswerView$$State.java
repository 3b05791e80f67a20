/*
 * Stands between the presenter and its views for every FaqAnswerView call. Each method wraps its
 * arguments in a command object and records it in mViewCommands with beforeApply. If views are
 * attached, it then calls the same method on each of them and finishes with afterApply. When no
 * view is attached the method returns right after recording, so the command stays queued and can
 * be replayed through its apply method on a view that attaches later. Every command uses the
 * add-to-end strategy and its method name as tag.
 */
package com.welmevia.library.ui.main.profile.faq.answer;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class FaqAnswerView$$State extends MvpViewState<FaqAnswerView> implements FaqAnswerView {

    @Override
    public void showQuestion(CharSequence question) {
        // Built before the view check so the call is recorded even when nothing is attached.
        ShowQuestionCommand showQuestionCommand = new ShowQuestionCommand(question);
        // Add-to-end appends the command, so repeated showQuestion calls pile up and all replay in
        // order on a newly attached view.
        mViewCommands.beforeApply(showQuestionCommand);

        // With no attached view, return early and skip afterApply; the recorded command is what a
        // later view receives.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Forwards straight to every attached view with the same argument.
        for (FaqAnswerView view : mViews) {
            view.showQuestion(question);
        }

        mViewCommands.afterApply(showQuestionCommand);
    }

    /**
     * Replayable form of showQuestion; it keeps the text so apply can call a view again later.
     */
    public class ShowQuestionCommand extends ViewCommand<FaqAnswerView> {
        public final CharSequence question;

        ShowQuestionCommand(CharSequence question) {
            // The tag is the method name, and the strategy class decides how the queue treats this
            // command.
            super("showQuestion", AddToEndStrategy.class);
            this.question = question;
        }

        @Override
        public void apply(FaqAnswerView mvpView) {
            mvpView.showQuestion(question);
        }
    }

    @Override
    public void showAnswer(CharSequence answer) {
        // Same record-then-forward order as showQuestion, here for the answer text.
        ShowAnswerCommand showAnswerCommand = new ShowAnswerCommand(answer);
        mViewCommands.beforeApply(showAnswerCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqAnswerView view : mViews) {
            view.showAnswer(answer);
        }

        mViewCommands.afterApply(showAnswerCommand);
    }

    /**
     * Replayable form of showAnswer, holding the styled answer text for views that attach later.
     */
    public class ShowAnswerCommand extends ViewCommand<FaqAnswerView> {
        public final CharSequence answer;

        ShowAnswerCommand(CharSequence answer) {
            super("showAnswer", AddToEndStrategy.class);
            this.answer = answer;
        }

        @Override
        public void apply(FaqAnswerView mvpView) {
            mvpView.showAnswer(answer);
        }
    }

    @Override
    public void showProgress() {
        // Takes no arguments, so the command carries nothing but its tag and strategy.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqAnswerView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<FaqAnswerView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(FaqAnswerView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // With add-to-end, hide does not remove an earlier show from the queue. Both stay, and a
        // new view replays them in order, ending hidden when hide came last.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqAnswerView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<FaqAnswerView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(FaqAnswerView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // The Throwable itself is kept in the command and handed again to each view that replays
        // it.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqAnswerView view : mViews) {
            view.showError(throwable);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<FaqAnswerView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", AddToEndStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(FaqAnswerView mvpView) {
            mvpView.showError(throwable);
        }
    }

    @Override
    public void showMessage(int message) {
        // The int overload; the value is stored as is and replayed unchanged, so showMessage(5)
        // replays as showMessage(5).
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqAnswerView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    public class ShowMessageCommand extends ViewCommand<FaqAnswerView> {
        public final int message;

        ShowMessageCommand(int message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(FaqAnswerView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        // Separate command class for the String overload, since ShowMessageCommand already serves
        // the int one.
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(message);
        mViewCommands.beforeApply(showMessage1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FaqAnswerView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessage1Command);
    }

    public class ShowMessage1Command extends ViewCommand<FaqAnswerView> {
        public final String message;

        ShowMessage1Command(String message) {
            // Shares the tag "showMessage" with the int overload, so the tag alone does not tell
            // the two apart; the command class does.
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(FaqAnswerView mvpView) {
            mvpView.showMessage(message);
        }
    }
}
