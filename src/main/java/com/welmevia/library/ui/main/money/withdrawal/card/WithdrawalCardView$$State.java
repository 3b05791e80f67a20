/*
 * Records every call made on the withdrawal card view as a command object and forwards it to the
 * views attached at that moment. Each interface method builds its command and hands it to the
 * inherited mViewCommands queue through beforeApply. It then calls the same method on every view
 * in mViews and reports the command with afterApply. All commands use AddToEndStrategy, so each
 * one stays queued in call order, and the inherited state restore can replay it through the
 * command's apply on a view that attaches later. Calls made while no view is attached are still
 * queued; only the direct forwarding and afterApply are skipped.
 */
package com.welmevia.library.ui.main.money.withdrawal.card;

import com.welmevia.library.ui.main.money.withdrawal.PhoneOperator;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import ru.tinkoff.decoro.watchers.FormatWatcher;

/**
 * Implements the same interface as the views it serves, so a caller holding a WithdrawalCardView
 * reference can be given this object and have its calls both forwarded and recorded. mViews and
 * mViewCommands are inherited from MvpViewState.
 */
public class WithdrawalCardView$$State extends MvpViewState<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> implements com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView {


	/**
	 * Holds the resource id passed to showMessage(int) so it can be replayed later. It is an
	 * inner, non-static class, so each instance also keeps a reference to this state object.
	 */
	public class ShowMessageCommand extends ViewCommand<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> {
		public final int message;

		ShowMessageCommand(int message) {
			// The first argument is the command's tag and the second is the strategy class the
			// queue consults in beforeApply and afterApply; with AddToEndStrategy the command is
			// appended behind all earlier ones.
			super("showMessage", AddToEndStrategy.class);
			this.message = message;
		}

		/**
		 * Called during replay, not during the live call, which goes straight to each view in
		 * showMessage below; both paths end in the same view method with the same argument.
		 */
		@Override
		public void apply(com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView mvpView) {
			mvpView.showMessage(message);
		}
	}

	@Override
	public void showMessage(int message) {
		ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
		// Queued before any view is touched, so the command survives even if the early return
		// below is taken; a message sent while no view is attached reaches a view through replay
		// once one attaches.
		mViewCommands.beforeApply(showMessageCommand);


		// Null or empty mViews means no view is attached, and the call ends here without
		// afterApply; AddToEndStrategy does nothing in afterApply, and the command is already
		// queued.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		// Every attached view gets the call with the same argument, in the iteration order of
		// mViews.
		for (com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView view : mViews) {
			view.showMessage(message);
		}

		// Lets the strategy act on the command after it was applied; AddToEndStrategy leaves the
		// queue unchanged here.
		mViewCommands.afterApply(showMessageCommand);
	}



	/**
	 * Same shape as ShowMessageCommand but for the String overload; the 1 in the name only
	 * separates it from the int version.
	 */
	public class ShowMessage1Command extends ViewCommand<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> {
		public final String message;

		ShowMessage1Command(String message) {
			// Shares the tag "showMessage" with the int overload, so anything that looks commands
			// up by tag cannot tell the two apart; AddToEndStrategy appends without looking at
			// tags.
			super("showMessage", AddToEndStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView mvpView) {
			mvpView.showMessage(message);
		}
	}

	/**
	 * Follows the same queue, forward, afterApply order as showMessage(int); a null message is
	 * stored and forwarded unchanged, with no check here.
	 */
	@Override
	public void showMessage(String message) {
		ShowMessage1Command showMessage1Command = new ShowMessage1Command(message);
		mViewCommands.beforeApply(showMessage1Command);


		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView view : mViews) {
			view.showMessage(message);
		}

		mViewCommands.afterApply(showMessage1Command);
	}



	public class ShowErrorCommand extends ViewCommand<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> {
		/**
		 * Only a reference to the throwable is kept, so the same exception object is passed to the
		 * view on every replay for as long as the command stays queued.
		 */
		public final Throwable throwable;

		ShowErrorCommand(Throwable throwable) {
			super("showError", AddToEndStrategy.class);
			this.throwable = throwable;
		}

		@Override
		public void apply(com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView mvpView) {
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

		for (com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView view : mViews) {
			view.showError(throwable);
		}

		mViewCommands.afterApply(showErrorCommand);
	}



	/**
	 * Carries no arguments, so every queued instance replays identically; a hideProgress followed
	 * by showProgress replays both in that order, since AddToEndStrategy keeps each call rather
	 * than only the latest.
	 */
	public class HideProgressCommand extends ViewCommand<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> {
		HideProgressCommand() {
			super("hideProgress", AddToEndStrategy.class);
		}

		@Override
		public void apply(com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView mvpView) {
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

		for (com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView view : mViews) {
			view.hideProgress();
		}

		mViewCommands.afterApply(hideProgressCommand);
	}



	public class ShowProgressCommand extends ViewCommand<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> {
		ShowProgressCommand() {
			super("showProgress", AddToEndStrategy.class);
		}

		@Override
		public void apply(com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView mvpView) {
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

		for (com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView view : mViews) {
			view.showProgress();
		}

		mViewCommands.afterApply(showProgressCommand);
	}



	/**
	 * Like the other argument-free commands, it stays queued after it runs, so a view attaching
	 * after the call also receives askForPhoneConfirmation on replay.
	 */
	public class AskForPhoneConfirmationCommand extends ViewCommand<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> {
		AskForPhoneConfirmationCommand() {
			super("askForPhoneConfirmation", AddToEndStrategy.class);
		}

		@Override
		public void apply(com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView mvpView) {
			mvpView.askForPhoneConfirmation();
		}
	}

	@Override
	public void askForPhoneConfirmation() {
		AskForPhoneConfirmationCommand askForPhoneConfirmationCommand = new AskForPhoneConfirmationCommand();
		mViewCommands.beforeApply(askForPhoneConfirmationCommand);


		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView view : mViews) {
			view.askForPhoneConfirmation();
		}

		mViewCommands.afterApply(askForPhoneConfirmationCommand);
	}



	/**
	 * Also queued with AddToEndStrategy, so the completion call is delivered on replay to a view
	 * that attaches after it was made.
	 */
	public class OnWithdrawalCompletedCommand extends ViewCommand<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> {
		OnWithdrawalCompletedCommand() {
			super("onWithdrawalCompleted", AddToEndStrategy.class);
		}

		@Override
		public void apply(com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView mvpView) {
			mvpView.onWithdrawalCompleted();
		}
	}

	@Override
	public void onWithdrawalCompleted() {
		OnWithdrawalCompletedCommand onWithdrawalCompletedCommand = new OnWithdrawalCompletedCommand();
		mViewCommands.beforeApply(onWithdrawalCompletedCommand);


		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView view : mViews) {
			view.onWithdrawalCompleted();
		}

		mViewCommands.afterApply(onWithdrawalCompletedCommand);
	}



	/**
	 * Keeps the PhoneOperator passed in; the interface names this parameter selectedOperator, here
	 * it is operator.
	 */
	public class ShowPhoneOperatorSelectorCommand extends ViewCommand<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> {
		public final PhoneOperator operator;

		ShowPhoneOperatorSelectorCommand(PhoneOperator operator) {
			super("showPhoneOperatorSelector", AddToEndStrategy.class);
			this.operator = operator;
		}

		@Override
		public void apply(com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView mvpView) {
			mvpView.showPhoneOperatorSelector(operator);
		}
	}

	@Override
	public void showPhoneOperatorSelector(PhoneOperator operator) {
		ShowPhoneOperatorSelectorCommand showPhoneOperatorSelectorCommand = new ShowPhoneOperatorSelectorCommand(operator);
		mViewCommands.beforeApply(showPhoneOperatorSelectorCommand);


		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView view : mViews) {
			view.showPhoneOperatorSelector(operator);
		}

		mViewCommands.afterApply(showPhoneOperatorSelectorCommand);
	}



	public class ShowPhoneOperatorCommand extends ViewCommand<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> {
		public final int value;

		/**
		 * The int argument is stored in a field named value rather than operatorRes; apply passes
		 * it to showPhoneOperator unchanged.
		 */
		ShowPhoneOperatorCommand(int operatorRes) {
			super("showPhoneOperator", AddToEndStrategy.class);
			this.value = operatorRes;
		}

		@Override
		public void apply(com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView mvpView) {
			mvpView.showPhoneOperator(value);
		}
	}

	@Override
	public void showPhoneOperator(int operatorRes) {
		ShowPhoneOperatorCommand showPhoneOperatorCommand = new ShowPhoneOperatorCommand(operatorRes);
		mViewCommands.beforeApply(showPhoneOperatorCommand);


		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView view : mViews) {
			view.showPhoneOperator(operatorRes);
		}

		mViewCommands.afterApply(showPhoneOperatorCommand);
	}



	public class SetActionEnabledCommand extends ViewCommand<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> {
		public final boolean enabled;

		SetActionEnabledCommand(boolean enabled) {
			super("setActionEnabled", AddToEndStrategy.class);
			this.enabled = enabled;
		}

		@Override
		public void apply(com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView mvpView) {
			mvpView.setActionEnabled(enabled);
		}
	}

	/**
	 * Both true and false calls are kept in order, so a replay ends with the value from the last
	 * call; for example false then true replays as false, then true.
	 */
	@Override
	public void setActionEnabled(boolean enabled) {
		SetActionEnabledCommand setActionEnabledCommand = new SetActionEnabledCommand(enabled);
		mViewCommands.beforeApply(setActionEnabledCommand);


		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView view : mViews) {
			view.setActionEnabled(enabled);
		}

		mViewCommands.afterApply(setActionEnabledCommand);
	}



	public class SetAccountMaskCommand extends ViewCommand<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> {
		/**
		 * Stores the FormatWatcher reference itself, so the same watcher instance is handed to
		 * each attached view and again to any view that attaches later.
		 */
		public final FormatWatcher formatWatcher;

		SetAccountMaskCommand(FormatWatcher formatWatcher) {
			super("setAccountMask", AddToEndStrategy.class);
			this.formatWatcher = formatWatcher;
		}

		@Override
		public void apply(com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView mvpView) {
			mvpView.setAccountMask(formatWatcher);
		}
	}

	@Override
	public void setAccountMask(FormatWatcher formatWatcher) {
		SetAccountMaskCommand setAccountMaskCommand = new SetAccountMaskCommand(formatWatcher);
		mViewCommands.beforeApply(setAccountMaskCommand);


		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView view : mViews) {
			view.setAccountMask(formatWatcher);
		}

		mViewCommands.afterApply(setAccountMaskCommand);
	}



	public class ShowAccountCommand extends ViewCommand<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> {
		public final String account;

		ShowAccountCommand(String account) {
			super("showAccount", AddToEndStrategy.class);
			this.account = account;
		}

		@Override
		public void apply(com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView mvpView) {
			mvpView.showAccount(account);
		}
	}

	@Override
	public void showAccount(String account) {
		// Each call adds another entry; ten calls queue ten ShowAccountCommand objects, all
		// replayed in order.
		ShowAccountCommand showAccountCommand = new ShowAccountCommand(account);
		mViewCommands.beforeApply(showAccountCommand);


		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView view : mViews) {
			view.showAccount(account);
		}

		mViewCommands.afterApply(showAccountCommand);
	}



	public class ShowPhoneCommand extends ViewCommand<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> {
		public final String phone;

		ShowPhoneCommand(String phone) {
			super("showPhone", AddToEndStrategy.class);
			this.phone = phone;
		}

		@Override
		public void apply(com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView mvpView) {
			mvpView.showPhone(phone);
		}
	}

	@Override
	public void showPhone(String phone) {
		ShowPhoneCommand showPhoneCommand = new ShowPhoneCommand(phone);
		mViewCommands.beforeApply(showPhoneCommand);


		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView view : mViews) {
			view.showPhone(phone);
		}

		mViewCommands.afterApply(showPhoneCommand);
	}



	public class SetAccountCaptionCommand extends ViewCommand<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> {
		/**
		 * Like ShowPhoneOperatorCommand, the int is kept in a field named value and passed on to
		 * setAccountCaption unchanged.
		 */
		public final int value;

		SetAccountCaptionCommand(int captionRes) {
			super("setAccountCaption", AddToEndStrategy.class);
			this.value = captionRes;
		}

		@Override
		public void apply(com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView mvpView) {
			mvpView.setAccountCaption(value);
		}
	}

	@Override
	public void setAccountCaption(int captionRes) {
		SetAccountCaptionCommand setAccountCaptionCommand = new SetAccountCaptionCommand(captionRes);
		mViewCommands.beforeApply(setAccountCaptionCommand);


		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView view : mViews) {
			view.setAccountCaption(captionRes);
		}

		mViewCommands.afterApply(setAccountCaptionCommand);
	}



	public class SetPhoneOperatorVisibleCommand extends ViewCommand<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> {
		public final boolean visible;

		SetPhoneOperatorVisibleCommand(boolean visible) {
			super("setPhoneOperatorVisible", AddToEndStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView mvpView) {
			mvpView.setPhoneOperatorVisible(visible);
		}
	}

	@Override
	public void setPhoneOperatorVisible(boolean visible) {
		SetPhoneOperatorVisibleCommand setPhoneOperatorVisibleCommand = new SetPhoneOperatorVisibleCommand(visible);
		mViewCommands.beforeApply(setPhoneOperatorVisibleCommand);


		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView view : mViews) {
			view.setPhoneOperatorVisible(visible);
		}

		mViewCommands.afterApply(setPhoneOperatorVisibleCommand);
	}



	public class ShowBalanceCommand extends ViewCommand<com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView> {
		/**
		 * The balance arrives as a String and is stored and forwarded as is; no parsing or
		 * formatting happens in this class.
		 */
		public final String value;

		ShowBalanceCommand(String balance) {
			super("showBalance", AddToEndStrategy.class);
			this.value = balance;
		}

		@Override
		public void apply(com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView mvpView) {
			mvpView.showBalance(value);
		}
	}

	@Override
	public void showBalance(String balance) {
		ShowBalanceCommand showBalanceCommand = new ShowBalanceCommand(balance);
		mViewCommands.beforeApply(showBalanceCommand);


		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardView view : mViews) {
			view.showBalance(balance);
		}

		// As in every method here, afterApply is reached only when at least one view was attached.
		mViewCommands.afterApply(showBalanceCommand);
	}

}
