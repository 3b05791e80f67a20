/*
 * Records each TechSupportView call as a command object and forwards it to the attached views, so
 * a view that attaches later can be brought up to date. Every interface method follows the same
 * order. It builds the command and hands it to mViewCommands.beforeApply, returns early when no
 * view is attached, and otherwise calls each view directly and then afterApply. Every command uses
 * AddToEndStrategy, which appends it to the history that is replayed on attach. The nested command
 * classes hold the arguments and replay them through apply.
 */
package com.welmevia.library.ui.main.profile;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class TechSupportView$$State extends MvpViewState<TechSupportView> implements TechSupportView {
	@Override
	public void sendEmail(String subject, String address) {
		SendEmailCommand sendEmailCommand = new SendEmailCommand(subject, address);
		// beforeApply runs ahead of the no-view check so the command is kept even when nothing is
		// attached, letting it reach a view that attaches later.
		mViewCommands.beforeApply(sendEmailCommand);

		// A null or empty view set ends the call here, and afterApply is skipped.
		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for (TechSupportView mView : this.mViews) {
			mView.sendEmail(subject, address);
		}

		// Reached only after at least one attached view has received the call directly.
		mViewCommands.afterApply(sendEmailCommand);
	}

	@Override
	public void showProgress() {
		ShowProgressCommand showProgressCommand = new ShowProgressCommand();
		mViewCommands.beforeApply(showProgressCommand);

		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for (TechSupportView mView : this.mViews) {
			mView.showProgress();
		}

		mViewCommands.afterApply(showProgressCommand);
	}

	@Override
	public void hideProgress() {
		HideProgressCommand hideProgressCommand = new HideProgressCommand();
		mViewCommands.beforeApply(hideProgressCommand);

		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for (TechSupportView mView : this.mViews) {
			mView.hideProgress();
		}

		mViewCommands.afterApply(hideProgressCommand);
	}

	@Override
	public void showError(Throwable throwable) {
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
		mViewCommands.beforeApply(showErrorCommand);

		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for (TechSupportView mView : this.mViews) {
			mView.showError(throwable);
		}

		mViewCommands.afterApply(showErrorCommand);
	}

	@Override
	public void showMessage(int message) {
		ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
		mViewCommands.beforeApply(showMessageCommand);

		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for (TechSupportView mView : this.mViews) {
			mView.showMessage(message);
		}

		mViewCommands.afterApply(showMessageCommand);
	}

	@Override
	public void showMessage(String message) {
		// The String overload gets its own class, ShowMessage1Command, because ShowMessageCommand
		// already carries the int variant; both register under the tag showMessage.
		ShowMessage1Command showMessage1Command = new ShowMessage1Command(message);
		mViewCommands.beforeApply(showMessage1Command);

		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for (TechSupportView mView : this.mViews) {
			mView.showMessage(message);
		}

		mViewCommands.afterApply(showMessage1Command);
	}

	public class SendEmailCommand extends ViewCommand<TechSupportView> {
		public final String subject;
		public final String address;

		SendEmailCommand(String subject, String address) {
			// The tag and strategy identify the command to the queue, and the stored subject and
			// address let apply replay the exact call to a newly attached view.
			super("sendEmail", AddToEndStrategy.class);
			this.subject = subject;
			this.address = address;
		}

		@Override
		public void apply(TechSupportView mvpView) {
			mvpView.sendEmail(subject, address);
		}
	}

	public class ShowProgressCommand extends ViewCommand<TechSupportView> {
		ShowProgressCommand() {
			super("showProgress", AddToEndStrategy.class);
		}

		@Override
		public void apply(TechSupportView mvpView) {
			mvpView.showProgress();
		}
	}

	public class HideProgressCommand extends ViewCommand<TechSupportView> {
		HideProgressCommand() {
			super("hideProgress", AddToEndStrategy.class);
		}

		@Override
		public void apply(TechSupportView mvpView) {
			mvpView.hideProgress();
		}
	}

	public class ShowErrorCommand extends ViewCommand<TechSupportView> {
		public final Throwable throwable;

		ShowErrorCommand(Throwable throwable) {
			super("showError", AddToEndStrategy.class);
			// The throwable is kept as given, so a replay shows the same error object.
			this.throwable = throwable;
		}

		@Override
		public void apply(TechSupportView mvpView) {
			mvpView.showError(throwable);
		}
	}

	public class ShowMessageCommand extends ViewCommand<TechSupportView> {
		public final int message;

		ShowMessageCommand(int message) {
			super("showMessage", AddToEndStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(TechSupportView mvpView) {
			mvpView.showMessage(message);
		}
	}

	public class ShowMessage1Command extends ViewCommand<TechSupportView> {
		public final String message;

		ShowMessage1Command(String message) {
			super("showMessage", AddToEndStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(TechSupportView mvpView) {
			mvpView.showMessage(message);
		}
	}
}
