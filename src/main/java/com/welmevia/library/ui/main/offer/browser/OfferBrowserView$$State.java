/*
 * Records each call made on the offer browser screen's view interface as a Moxy ViewCommand and
 * passes it on to whichever views are attached, so that a view attached later can be brought to
 * the same state by replaying the recorded commands. Each interface method builds a command that
 * holds its arguments and hands it to mViewCommands.beforeApply. It then calls the same method on
 * every view in mViews, and calls afterApply only when at least one view received the call. Each
 * nested command class pairs a tag string with AddToEndStrategy, and its apply method calls back
 * the one view method it stands for.
 */
package com.welmevia.library.ui.main.offer.browser;

import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.data.orm.greendao.model.offer.OfferStep;
import com.welmevia.library.data.orm.greendao.model.offer.UserStep;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * mViews and mViewCommands are both inherited from MvpViewState. mViews holds the currently
 * attached views. mViewCommands is the queue that Moxy replays, through each command's apply, when
 * a view attaches.
 */
public class OfferBrowserView$$State extends MvpViewState<OfferBrowserView> implements OfferBrowserView {

    /**
     * This is the template for every method below. beforeApply runs first so the command is queued
     * even when no view is attached. With AddToEndStrategy it is appended to the end, so two calls
     * with URLs a and b leave both commands queued, and a newly attached view receives a and then
     * b.
     */
    @Override
    public void showOfferIcon(String url) {
        ShowOfferIconCommand showOfferIconCommand = new ShowOfferIconCommand(url);
        this.mViewCommands.beforeApply(showOfferIconCommand);

        // A null or empty mViews means no view is attached. The call then lives on only as the
        // queued command, and afterApply is skipped.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.showOfferIcon(url);
            }

            // afterApply lets the strategy act once the views have run the command. For
            // AddToEndStrategy it removes nothing, so the command stays in the queue.
            this.mViewCommands.afterApply(showOfferIconCommand);
        }

    }

    /**
     * The same title is forwarded now and also held by ShowOfferTitleCommand for replay. A null
     * title is passed through unchanged, since nothing here checks it.
     */
    @Override
    public void showOfferTitle(String title) {
        ShowOfferTitleCommand showOfferTitleCommand = new ShowOfferTitleCommand(title);
        this.mViewCommands.beforeApply(showOfferTitleCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.showOfferTitle(title);
            }

            this.mViewCommands.afterApply(showOfferTitleCommand);
        }

    }

    /**
     * The interface calls this parameter reward, while this method and ShowOfferRewardCommand call
     * it cost. It is the same String value passed straight through.
     */
    @Override
    public void showOfferReward(String cost) {
        ShowOfferRewardCommand showOfferRewardCommand = new ShowOfferRewardCommand(cost);
        this.mViewCommands.beforeApply(showOfferRewardCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.showOfferReward(cost);
            }

            this.mViewCommands.afterApply(showOfferRewardCommand);
        }

    }

    /**
     * Repeated description updates are not merged. Three calls queue three commands, so a replay
     * shows each text in turn and ends on the last.
     */
    @Override
    public void showOfferDescription(String text) {
        ShowOfferDescriptionCommand showOfferDescriptionCommand = new ShowOfferDescriptionCommand(text);
        this.mViewCommands.beforeApply(showOfferDescriptionCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.showOfferDescription(text);
            }

            this.mViewCommands.afterApply(showOfferDescriptionCommand);
        }

    }

    /**
     * The boolean is captured by value, so the replay reproduces each state as it was at call
     * time. For example, calling true and then false replays as enable followed by disable.
     */
    @Override
    public void setDownloadButtonEnabled(boolean isEnabled) {
        SetDownloadButtonEnabledCommand setDownloadButtonEnabledCommand = new SetDownloadButtonEnabledCommand(isEnabled);
        this.mViewCommands.beforeApply(setDownloadButtonEnabledCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.setDownloadButtonEnabled(isEnabled);
            }

            this.mViewCommands.afterApply(setDownloadButtonEnabledCommand);
        }

    }

    /**
     * The note follows the same record-then-forward path as the other text setters, under its own
     * tag showOfferNote.
     */
    @Override
    public void showOfferNote(String note) {
        ShowOfferNoteCommand showOfferNoteCommand = new ShowOfferNoteCommand(note);
        this.mViewCommands.beforeApply(showOfferNoteCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.showOfferNote(note);
            }

            this.mViewCommands.afterApply(showOfferNoteCommand);
        }

    }

    /**
     * This method takes the steps as one String, unlike fillOfferSteps and fillUserSteps, which
     * take typed lists. Each of the three has its own command class and tag.
     */
    @Override
    public void showOffersSteps(String steps) {
        ShowOffersStepsCommand showOffersStepsCommand = new ShowOffersStepsCommand(steps);
        this.mViewCommands.beforeApply(showOffersStepsCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.showOffersSteps(steps);
            }

            this.mViewCommands.afterApply(showOffersStepsCommand);
        }

    }

    /**
     * Visibility and enabled state of the download button are queued as separate commands, so a
     * replay restores each of them in the order they were called.
     */
    @Override
    public void setDownloadButtonVisible(boolean isVisible) {
        SetDownloadButtonVisibleCommand setDownloadButtonVisibleCommand = new SetDownloadButtonVisibleCommand(isVisible);
        this.mViewCommands.beforeApply(setDownloadButtonVisibleCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.setDownloadButtonVisible(isVisible);
            }

            this.mViewCommands.afterApply(setDownloadButtonVisibleCommand);
        }

    }

    /**
     * Like the other visibility toggles, each call queues a new command rather than replacing an
     * earlier one for the same button.
     */
    @Override
    public void setCopyReviewTextButtonVisible(boolean isVisible) {
        SetCopyReviewTextButtonVisibleCommand setCopyReviewTextButtonVisibleCommand = new SetCopyReviewTextButtonVisibleCommand(isVisible);
        this.mViewCommands.beforeApply(setCopyReviewTextButtonVisibleCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.setCopyReviewTextButtonVisible(isVisible);
            }

            this.mViewCommands.afterApply(setCopyReviewTextButtonVisibleCommand);
        }

    }

    /**
     * The order of visibility changes matters on replay. Calling true and then false leaves the
     * default steps hidden for a newly attached view.
     */
    @Override
    public void setDefaultOffersStepsVisible(boolean isVisible) {
        SetDefaultOffersStepsVisibleCommand setDefaultOffersStepsVisibleCommand = new SetDefaultOffersStepsVisibleCommand(isVisible);
        this.mViewCommands.beforeApply(setDefaultOffersStepsVisibleCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.setDefaultOffersStepsVisible(isVisible);
            }

            this.mViewCommands.afterApply(setDefaultOffersStepsVisibleCommand);
        }

    }

    /**
     * Same record-then-forward pattern, queued under the tag setDefaultReviewActionsVisible.
     */
    @Override
    public void setDefaultReviewActionsVisible(boolean isVisible) {
        SetDefaultReviewActionsVisibleCommand setDefaultReviewActionsVisibleCommand = new SetDefaultReviewActionsVisibleCommand(isVisible);
        this.mViewCommands.beforeApply(setDefaultReviewActionsVisibleCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.setDefaultReviewActionsVisible(isVisible);
            }

            this.mViewCommands.afterApply(setDefaultReviewActionsVisibleCommand);
        }

    }

    /**
     * Same record-then-forward pattern; the boolean is stored in
     * SetCalibrationTextVisibleCommand.visible.
     */
    @Override
    public void setCalibrationTextVisible(boolean isVisible) {
        SetCalibrationTextVisibleCommand setCalibrationTextVisibleCommand = new SetCalibrationTextVisibleCommand(isVisible);
        this.mViewCommands.beforeApply(setCalibrationTextVisibleCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.setCalibrationTextVisible(isVisible);
            }

            this.mViewCommands.afterApply(setCalibrationTextVisibleCommand);
        }

    }

    /**
     * The review code is stored in a command field named text, not reviewCode.
     */
    @Override
    public void showReviewCode(String reviewCode) {
        ShowReviewCodeCommand showReviewCodeCommand = new ShowReviewCodeCommand(reviewCode);
        this.mViewCommands.beforeApply(showReviewCodeCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.showReviewCode(reviewCode);
            }

            this.mViewCommands.afterApply(showReviewCodeCommand);
        }

    }

    /**
     * This is the String overload. The int overload below is recorded with a different command
     * class, so the two kinds of call are replayed with their own argument types.
     */
    @Override
    public void setDownloadButtonText(String text) {
        SetDownloadButtonTextCommand setDownloadButtonTextCommand = new SetDownloadButtonTextCommand(text);
        this.mViewCommands.beforeApply(setDownloadButtonTextCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.setDownloadButtonText(text);
            }

            this.mViewCommands.afterApply(setDownloadButtonTextCommand);
        }

    }

    /**
     * This is the int overload. Its command class carries the 1 suffix only to keep the nested
     * class names distinct, and both overloads share the tag setDownloadButtonText.
     */
    @Override
    public void setDownloadButtonText(int text) {
        SetDownloadButtonText1Command setDownloadButtonText1Command = new SetDownloadButtonText1Command(text);
        this.mViewCommands.beforeApply(setDownloadButtonText1Command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.setDownloadButtonText(text);
            }

            this.mViewCommands.afterApply(setDownloadButtonText1Command);
        }

    }

    /**
     * Like every other command here, this request stays queued under AddToEndStrategy. Each view
     * that attaches afterwards therefore receives launchApp again during replay.
     */
    @Override
    public void launchApp(String bundleId) {
        LaunchAppCommand launchAppCommand = new LaunchAppCommand(bundleId);
        this.mViewCommands.beforeApply(launchAppCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.launchApp(bundleId);
            }

            this.mViewCommands.afterApply(launchAppCommand);
        }

    }

    /**
     * The link is forwarded unchanged. Any handling of malformed or null links is left to the view
     * implementation.
     */
    @Override
    public void openViaBrowser(String link) {
        OpenViaBrowserCommand openViaBrowserCommand = new OpenViaBrowserCommand(link);
        this.mViewCommands.beforeApply(openViaBrowserCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.openViaBrowser(link);
            }

            this.mViewCommands.afterApply(openViaBrowserCommand);
        }

    }

    /**
     * The dialog request is queued like any other command, so it also takes part in replay for
     * views attached later.
     */
    @Override
    public void openCalibrationDialog(String link) {
        OpenCalibrationDialogCommand openCalibrationDialogCommand = new OpenCalibrationDialogCommand(link);
        this.mViewCommands.beforeApply(openCalibrationDialogCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.openCalibrationDialog(link);
            }

            this.mViewCommands.afterApply(openCalibrationDialogCommand);
        }

    }

    /**
     * The text is stored in CopyTextToClipboardCommand and forwarded unchanged to each attached
     * view.
     */
    @Override
    public void copyTextToClipboard(String text) {
        CopyTextToClipboardCommand copyTextToClipboardCommand = new CopyTextToClipboardCommand(text);
        this.mViewCommands.beforeApply(copyTextToClipboardCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.copyTextToClipboard(text);
            }

            this.mViewCommands.afterApply(copyTextToClipboardCommand);
        }

    }

    /**
     * The command holds the same Question object reference, so changes made to that object before
     * a replay are what the replayed view sees.
     */
    @Override
    public void openFaqAnswer(Question question) {
        OpenFaqAnswerCommand openFaqAnswerCommand = new OpenFaqAnswerCommand(question);
        this.mViewCommands.beforeApply(openFaqAnswerCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.openFaqAnswer(question);
            }

            this.mViewCommands.afterApply(openFaqAnswerCommand);
        }

    }

    /**
     * openApplication and launchApp are separate commands with separate tags, although both take a
     * String identifying an app.
     */
    @Override
    public void openApplication(String packageName) {
        OpenApplicationCommand openApplicationCommand = new OpenApplicationCommand(packageName);
        this.mViewCommands.beforeApply(openApplicationCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.openApplication(packageName);
            }

            this.mViewCommands.afterApply(openApplicationCommand);
        }

    }

    /**
     * The list itself is stored, not a copy. Items added or removed after this call are therefore
     * visible when the command is replayed later.
     */
    @Override
    public void fillOfferSteps(List<OfferStep> offerSteps) {
        FillOfferStepsCommand fillOfferStepsCommand = new FillOfferStepsCommand(offerSteps);
        this.mViewCommands.beforeApply(fillOfferStepsCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.fillOfferSteps(offerSteps);
            }

            this.mViewCommands.afterApply(fillOfferStepsCommand);
        }

    }

    /**
     * The same reference-holding applies to the user steps list stored in FillUserStepsCommand.
     */
    @Override
    public void fillUserSteps(List<UserStep> userSteps) {
        FillUserStepsCommand fillUserStepsCommand = new FillUserStepsCommand(userSteps);
        this.mViewCommands.beforeApply(fillUserStepsCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.fillUserSteps(userSteps);
            }

            this.mViewCommands.afterApply(fillUserStepsCommand);
        }

    }

    /**
     * This has no arguments; it is inherited through ProgressMvpView, since OfferBrowserView does
     * not declare it.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.mViewCommands.beforeApply(showProgressCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.showProgress();
            }

            this.mViewCommands.afterApply(showProgressCommand);
        }

    }

    /**
     * Progress calls are queued like all others. showProgress followed by hideProgress replays as
     * both calls in that order, leaving progress hidden.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.mViewCommands.beforeApply(hideProgressCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.hideProgress();
            }

            this.mViewCommands.afterApply(hideProgressCommand);
        }

    }

    /**
     * The Throwable is kept in ShowErrorCommand, so the same exception object is handed to views
     * that attach later.
     */
    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        this.mViewCommands.beforeApply(showErrorCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.showError(throwable);
            }

            this.mViewCommands.afterApply(showErrorCommand);
        }

    }

    /**
     * This is the int overload of showMessage; its value is passed as is and interpreted by the
     * view.
     */
    @Override
    public void showMessage(int message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        this.mViewCommands.beforeApply(showMessageCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.showMessage(message);
            }

            this.mViewCommands.afterApply(showMessageCommand);
        }

    }

    /**
     * This is the String overload. It uses ShowMessage1Command but the same tag, showMessage, as
     * the int overload.
     */
    @Override
    public void showMessage(String message) {
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(message);
        this.mViewCommands.beforeApply(showMessage1Command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (OfferBrowserView offerBrowserView : this.mViews) {
                offerBrowserView.showMessage(message);
            }

            this.mViewCommands.afterApply(showMessage1Command);
        }

    }

    /**
     * The nested commands are inner (non-static) classes, so each instance is tied to the
     * enclosing state object that created it.
     */
    public class ShowOfferIconCommand extends ViewCommand<OfferBrowserView> {
        /**
         * The field is public final, so the argument is fixed at creation and read back by apply
         * on every replay.
         */
        public final String url;

        /**
         * The first super argument is the command's tag and the second the strategy class that
         * mViewCommands consults in beforeApply. The constructor is package-private, so commands
         * are created only within this package.
         */
        ShowOfferIconCommand(String url) {
            super("showOfferIcon", AddToEndStrategy.class);
            this.url = url;
        }

        /**
         * Moxy calls this when replaying the queue to an attached view; it repeats the original
         * call with the stored argument.
         */
        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.showOfferIcon(url);
        }
    }

    /**
     * The title command has the same shape as the icon command: one stored argument and one
     * forwarding call.
     */
    public class ShowOfferTitleCommand extends ViewCommand<OfferBrowserView> {
        public final String title;

        ShowOfferTitleCommand(String title) {
            super("showOfferTitle", AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.showOfferTitle(title);
        }
    }

    public class ShowOfferRewardCommand extends ViewCommand<OfferBrowserView> {
        /**
         * The field keeps the cost name used by showOfferReward here.
         */
        public final String cost;

        ShowOfferRewardCommand(String cost) {
            super("showOfferReward", AddToEndStrategy.class);
            this.cost = cost;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.showOfferReward(cost);
        }
    }

    public class ShowOfferDescriptionCommand extends ViewCommand<OfferBrowserView> {
        public final String text;

        /**
         * Stores the description text under the field name text.
         */
        ShowOfferDescriptionCommand(String text) {
            super("showOfferDescription", AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.showOfferDescription(text);
        }
    }

    public class SetDownloadButtonEnabledCommand extends ViewCommand<OfferBrowserView> {
        /**
         * The primitive flag is copied into the command, so later changes to the caller's variable
         * cannot affect the replay.
         */
        public final boolean enabled;

        SetDownloadButtonEnabledCommand(boolean isEnabled) {
            super("setDownloadButtonEnabled", AddToEndStrategy.class);
            this.enabled = isEnabled;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.setDownloadButtonEnabled(enabled);
        }
    }

    /**
     * This class holds the note exactly as passed.
     */
    public class ShowOfferNoteCommand extends ViewCommand<OfferBrowserView> {
        public final String note;

        ShowOfferNoteCommand(String note) {
            super("showOfferNote", AddToEndStrategy.class);
            this.note = note;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.showOfferNote(note);
        }
    }

    public class ShowOffersStepsCommand extends ViewCommand<OfferBrowserView> {
        /**
         * The field is named text even though the constructor parameter is steps.
         */
        public final String text;

        ShowOffersStepsCommand(String steps) {
            super("showOffersSteps", AddToEndStrategy.class);
            this.text = steps;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.showOffersSteps(text);
        }
    }

    /**
     * This class carries the download button visibility flag.
     */
    public class SetDownloadButtonVisibleCommand extends ViewCommand<OfferBrowserView> {
        public final boolean visible;

        SetDownloadButtonVisibleCommand(boolean isVisible) {
            super("setDownloadButtonVisible", AddToEndStrategy.class);
            this.visible = isVisible;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.setDownloadButtonVisible(visible);
        }
    }

    /**
     * This class carries the copy review text button visibility flag.
     */
    public class SetCopyReviewTextButtonVisibleCommand extends ViewCommand<OfferBrowserView> {
        public final boolean visible;

        SetCopyReviewTextButtonVisibleCommand(boolean isVisible) {
            super("setCopyReviewTextButtonVisible", AddToEndStrategy.class);
            this.visible = isVisible;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.setCopyReviewTextButtonVisible(visible);
        }
    }

    /**
     * Tagged setDefaultOffersStepsVisible; the flag is replayed as stored.
     */
    public class SetDefaultOffersStepsVisibleCommand extends ViewCommand<OfferBrowserView> {
        public final boolean visible;

        SetDefaultOffersStepsVisibleCommand(boolean isVisible) {
            super("setDefaultOffersStepsVisible", AddToEndStrategy.class);
            this.visible = isVisible;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.setDefaultOffersStepsVisible(visible);
        }
    }

    /**
     * Tagged setDefaultReviewActionsVisible; the flag is replayed as stored.
     */
    public class SetDefaultReviewActionsVisibleCommand extends ViewCommand<OfferBrowserView> {
        public final boolean visible;

        SetDefaultReviewActionsVisibleCommand(boolean isVisible) {
            super("setDefaultReviewActionsVisible", AddToEndStrategy.class);
            this.visible = isVisible;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.setDefaultReviewActionsVisible(visible);
        }
    }

    /**
     * Tagged setCalibrationTextVisible; the flag is replayed as stored.
     */
    public class SetCalibrationTextVisibleCommand extends ViewCommand<OfferBrowserView> {
        public final boolean visible;

        SetCalibrationTextVisibleCommand(boolean isVisible) {
            super("setCalibrationTextVisible", AddToEndStrategy.class);
            this.visible = isVisible;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.setCalibrationTextVisible(visible);
        }
    }

    public class ShowReviewCodeCommand extends ViewCommand<OfferBrowserView> {
        /**
         * Holds the value passed to showReviewCode, under the field name text.
         */
        public final String text;

        ShowReviewCodeCommand(String reviewCode) {
            super("showReviewCode", AddToEndStrategy.class);
            this.text = reviewCode;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.showReviewCode(text);
        }
    }

    /**
     * Its tag matches that of SetDownloadButtonText1Command, but the two classes are distinct and
     * AddToEndStrategy queues both kinds.
     */
    public class SetDownloadButtonTextCommand extends ViewCommand<OfferBrowserView> {
        public final String text;

        SetDownloadButtonTextCommand(String text) {
            super("setDownloadButtonText", AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.setDownloadButtonText(text);
        }
    }

    public class SetDownloadButtonText1Command extends ViewCommand<OfferBrowserView> {
        /**
         * The int is stored in a field named text and passed back to the int overload in apply.
         */
        public final int text;

        SetDownloadButtonText1Command(int text) {
            super("setDownloadButtonText", AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.setDownloadButtonText(text);
        }
    }

    /**
     * This class keeps the bundle identifier that apply forwards to launchApp.
     */
    public class LaunchAppCommand extends ViewCommand<OfferBrowserView> {
        public final String bundleId;

        LaunchAppCommand(String bundleId) {
            super("launchApp", AddToEndStrategy.class);
            this.bundleId = bundleId;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.launchApp(bundleId);
        }
    }

    /**
     * This class keeps the link for openViaBrowser.
     */
    public class OpenViaBrowserCommand extends ViewCommand<OfferBrowserView> {
        public final String link;

        OpenViaBrowserCommand(String link) {
            super("openViaBrowser", AddToEndStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.openViaBrowser(link);
        }
    }

    /**
     * This class keeps the link for openCalibrationDialog; it shares its field name with
     * OpenViaBrowserCommand but carries its own tag.
     */
    public class OpenCalibrationDialogCommand extends ViewCommand<OfferBrowserView> {
        public final String link;

        OpenCalibrationDialogCommand(String link) {
            super("openCalibrationDialog", AddToEndStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.openCalibrationDialog(link);
        }
    }

    /**
     * This class keeps the text for the clipboard call.
     */
    public class CopyTextToClipboardCommand extends ViewCommand<OfferBrowserView> {
        public final String text;

        CopyTextToClipboardCommand(String text) {
            super("copyTextToClipboard", AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.copyTextToClipboard(text);
        }
    }

    public class OpenFaqAnswerCommand extends ViewCommand<OfferBrowserView> {
        /**
         * Holds the Question reference that is passed to openFaqAnswer on replay.
         */
        public final Question question;

        OpenFaqAnswerCommand(Question question) {
            super("openFaqAnswer", AddToEndStrategy.class);
            this.question = question;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.openFaqAnswer(question);
        }
    }

    /**
     * This class keeps the package name for openApplication.
     */
    public class OpenApplicationCommand extends ViewCommand<OfferBrowserView> {
        public final String packageName;

        OpenApplicationCommand(String packageName) {
            super("openApplication", AddToEndStrategy.class);
            this.packageName = packageName;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.openApplication(packageName);
        }
    }

    public class FillOfferStepsCommand extends ViewCommand<OfferBrowserView> {
        /**
         * The list reference is kept as passed, so the list contents may differ between the first
         * call and a later replay.
         */
        public final List<OfferStep> steps;

        FillOfferStepsCommand(List<OfferStep> offerSteps) {
            super("fillOfferSteps", AddToEndStrategy.class);
            this.steps = offerSteps;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.fillOfferSteps(steps);
        }
    }

    public class FillUserStepsCommand extends ViewCommand<OfferBrowserView> {
        /**
         * The list reference is kept as passed, as in FillOfferStepsCommand.
         */
        public final List<UserStep> steps;

        FillUserStepsCommand(List<UserStep> userSteps) {
            super("fillUserSteps", AddToEndStrategy.class);
            this.steps = userSteps;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.fillUserSteps(steps);
        }
    }

    /**
     * This class has no fields; apply just repeats showProgress.
     */
    public class ShowProgressCommand extends ViewCommand<OfferBrowserView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * This class has no fields; apply just repeats hideProgress.
     */
    public class HideProgressCommand extends ViewCommand<OfferBrowserView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<OfferBrowserView> {
        /**
         * Holds the exception reference passed to showError.
         */
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", AddToEndStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowMessageCommand extends ViewCommand<OfferBrowserView> {
        /**
         * Holds the int argument of the first showMessage overload.
         */
        public final int message;

        ShowMessageCommand(int message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * Holds the String argument of the second showMessage overload, under the shared tag
     * showMessage.
     */
    public class ShowMessage1Command extends ViewCommand<OfferBrowserView> {
        public final String message;

        ShowMessage1Command(String message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OfferBrowserView mvpView) {
            mvpView.showMessage(message);
        }
    }
}
