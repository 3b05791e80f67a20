/*
 * Drives a withdrawal form for one payout operator (phone, QIWI, Yandex or WebMoney) that
 * setOperator picks before the view attaches. On first attach it shows the balance. Once the
 * profile arrives it sets the account caption and mask, restores the last saved input and
 * recomputes the action button. Every edit the view reports updates the shared sum, account or
 * phoneOperator field and re-evaluates the button from them. onActionClicked either asks for phone
 * confirmation, which continues in onPhoneConfirmed, or calls doWithdrawal, which saves the input,
 * logs the first click and sends the request.
 */
package com.welmevia.library.ui.main.money.withdrawal.card;

import com.welmevia.library.R;
import com.welmevia.library.data.Config;
import com.welmevia.library.data.Storage;
import com.welmevia.library.data.cache.WithdrawalLogger;
import com.welmevia.library.data.orm.greendao.model.Profile;
import com.welmevia.library.data.orm.greendao.request.BalanceRequest;
import com.welmevia.library.data.orm.greendao.request.ProfileRequest;
import com.welmevia.library.logger.BonusEvent;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.model.request.UserRequest;
import com.welmevia.library.network.model.request.WithdrawalRequest;
import com.welmevia.library.network.model.request.WithdrawalRequest_;
import com.welmevia.library.ui.main.money.withdrawal.Operator;
import com.welmevia.library.ui.main.money.withdrawal.PhoneOperator;
import com.welmevia.library.utils.format.CurrencyHelper;
import com.welmevia.library.utils.format.FormatUtils;
import com.welmevia.library.utils.rx.RxHelper;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import io.github.pelderen.logger.Logger;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class WithdrawalCardPresenter extends MvpPresenter<WithdrawalCardView> {

    BalanceRequest balanceRequest;
    ProfileRequest profileRequest;
    WithdrawalLogger withdrawalLogger;
    Api api;

    /**
     * Form state read by every button check: operator is fixed by setOperator, profile is set by
     * the profile callback, and the rest change as the view reports edits.
     */
    private Operator operator;
    private PhoneOperator phoneOperator;
    private String sum;
    private String account;
    private Profile profile;

    @Inject
    public WithdrawalCardPresenter(BalanceRequest balanceRequest, ProfileRequest profileRequest, WithdrawalLogger withdrawalLogger, Api api) {
        this.balanceRequest = balanceRequest;
        this.profileRequest = profileRequest;
        this.withdrawalLogger = withdrawalLogger;
        this.api = api;
    }

    /**
     * Must run before the view first attaches, because onFirstViewAttach and isActionEnabled
     * switch on operator, and a switch on a null enum throws NullPointerException.
     */
    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    @Override
    protected void onFirstViewAttach() {

        balanceRequest.get()
                .subscribe(balance -> getViewState().showBalance(CurrencyHelper.convert(balance.getActiveBalance())),
                        RxHelper.defaultOnError());

        profileRequest.get()
                .subscribe(profileData -> {
                    profile = profileData;
                    // PHONE and QIWI differ only in whether the phone operator picker is visible.
                    // Both prefill the phone mask with the profile phone when it is non-empty.
                    MaskImpl mask = null;
                    if (operator == Operator.PHONE) {
                        getViewState().setPhoneOperatorVisible(true);
                        getViewState().setAccountCaption(R.string.account_caption_phone);
                        mask = MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER);
                        if (profileData.getPhone() != null && !profileData.getPhone().isEmpty()) {
                            mask.insertFront(profileData.getPhone());
                        }
                    } else if (operator == Operator.QIWI) {
                        getViewState().setPhoneOperatorVisible(false);
                        getViewState().setAccountCaption(R.string.account_caption_phone);
                        mask = MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER);
                        if (profileData.getPhone() != null && !profileData.getPhone().isEmpty()) {
                            mask.insertFront(profileData.getPhone());
                        }
                    } else if (operator == Operator.WEBMONEY) {
                        getViewState().setPhoneOperatorVisible(false);
                        getViewState().setAccountCaption(R.string.account_caption_webmoney);
                        mask = MaskImpl.createTerminated(FormatUtils.WEBMONEY_WALLET);
                    } else if (operator == Operator.YANDEX) {
                        getViewState().setPhoneOperatorVisible(false);
                        getViewState().setAccountCaption(R.string.account_caption_yandex);
                        mask = MaskImpl.createTerminated(FormatUtils.YANDEX_WALLET);
                    }
                    getViewState().setAccountMask(new MaskFormatWatcher(mask));

                    // Restores the last input saved for this operator by doWithdrawal, so the
                    // form reopens prefilled. This follows the mask, which fills the field.
                    WithdrawalLogger.Data lastInput = withdrawalLogger.get(operator);

                    // PHONE has no break, so it restores the saved phone operator and then falls
                    // through to the shared account restore. A blank saved account leaves the
                    // field as the mask set it.
                    switch (operator) {
                        case PHONE:
                            setPhoneOperator(lastInput.getOperator());
                        case QIWI:
                        case YANDEX:
                        case WEBMONEY:
                            if (StringUtils.isNotBlank(lastInput.getAccount())) {
                                getViewState().showAccount(lastInput.getAccount());
                            }
                            break;
                    }
                    // Recomputed here because profile has just been assigned, and the phone-based
                    // rules require it.
                    getViewState().setActionEnabled(isActionEnabled(operator));
                }, RxHelper.defaultOnError());

        // Sets an initial button state at once. For PHONE and QIWI this is false while profile is
        // still null; Yandex and WebMoney depend only on sum and account.
        getViewState().setActionEnabled(isActionEnabled(operator));
    }

    /**
     * Any operator outside these four cases leaves the result false.
     */
    private boolean isActionEnabled(Operator operator) {
        boolean enabled = false;
        switch (operator) {
            case PHONE:
                enabled = isPhoneWithdrawalEnabled(true);
                break;
            case QIWI:
                enabled = isPhoneWithdrawalEnabled(false);
                break;
            case YANDEX:
                enabled = isYandexWithdrawalEnabled();
                break;
            case WEBMONEY:
                enabled = isWebmoneyWithdrawalEnabled();
                break;
        }
        return enabled;
    }

    /**
     * WebMoney and Yandex need no profile, only a non-blank account and sum; an account of "   "
     * keeps the button disabled.
     */
    private boolean isWebmoneyWithdrawalEnabled() {
        return StringUtils.isNotBlank(account) && StringUtils.isNotBlank(sum);
    }

    private boolean isYandexWithdrawalEnabled() {
        return StringUtils.isNotBlank(account) && StringUtils.isNotBlank(sum);
    }

    /**
     * QIWI passes false, so only PHONE also needs a chosen phone operator. Both wait for the
     * profile, whose phone confirmation onActionClicked checks.
     */
    private boolean isPhoneWithdrawalEnabled(boolean checkPhoneOperator) {
        return profile != null && (!checkPhoneOperator || phoneOperator != null) && StringUtils.isNotBlank(account) && StringUtils.isNotBlank(sum);
    }

    /**
     * A null operator is stored but leaves the view untouched, so the button keeps its previous
     * state. Otherwise the PHONE rule is applied directly, whatever operator is set.
     */
    void setPhoneOperator(PhoneOperator phoneOperator) {
        this.phoneOperator = phoneOperator;
        if (this.phoneOperator != null) {
            getViewState().showPhoneOperator(phoneOperator.getValue());
            getViewState().setActionEnabled(isPhoneWithdrawalEnabled(true));
        }
    }

    void onSumChanged(String value) {
        this.sum = value;
        getViewState().setActionEnabled(isActionEnabled(operator));
    }

    void onAccountChanged(String value) {
        this.account = value;
        getViewState().setActionEnabled(isActionEnabled(operator));
    }

    void onOperatorClicked() {
        getViewState().showPhoneOperatorSelector(phoneOperator);
    }

    void onActionClicked() {
        // profile is assigned only when the profile request delivers, and phone-based operators
        // are enabled only after that. They need a confirmed phone before the withdrawal.
        if ((operator == Operator.PHONE || operator == Operator.QIWI) && !profile.getPhoneConfirmed()) {
            // onPhoneConfirmed continues from here: it saves the entered phone to the profile and
            // then withdraws.
            getViewState().askForPhoneConfirmation();
        } else {
            doWithdrawal();
        }
    }

    private void doWithdrawal() {
        // Progress is shown before the parse. sum is known only to be non-blank, and a value such
        // as "250.5" becomes 250.5.
        getViewState().showProgress();

        double money = Double.parseDouble(sum);
        WithdrawalRequest_ request = new WithdrawalRequest_(money);
        // Input is saved before the request is sent, so the next open restores it even if the
        // request fails. PHONE and QIWI send the account as a phone, Yandex and WebMoney as an
        // account, and only PHONE attaches the phone operator.
        switch (operator) {
            case PHONE:
                withdrawalLogger.save(operator, account, phoneOperator);
                request.setRequestType(Operator.PHONE).setPhone(account).setOperator(phoneOperator);
                break;
            case QIWI:
                withdrawalLogger.save(operator, account, null);
                request.setRequestType(Operator.QIWI).setPhone(account);
                break;
            case YANDEX:
                withdrawalLogger.save(operator, account, null);
                request.setRequestType(Operator.YANDEX).setAccount(account);
                break;
            case WEBMONEY:
                withdrawalLogger.save(operator, account, null);
                request.setRequestType(Operator.WEBMONEY).setAccount(account);
                break;
        }

        logWithdrawalClick();
        // Work runs on the io scheduler and results arrive on the Android main thread, so both
        // callbacks can touch the view. Each hides progress before showing the message or error.
        api.withdrawal(new WithdrawalRequest(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataWrapper -> {
                    getViewState().hideProgress();
                    getViewState().showMessage(dataWrapper.getData());
                    getViewState().onWithdrawalCompleted();
                }, throwable -> {
                    getViewState().hideProgress();
                    Logger.getInstance().e(throwable);
                    getViewState().showError(throwable);
                });
    }

    /**
     * Fires the first-click event at most once: after the first call, Storage holds true under the
     * flag and later calls skip the event.
     */
    private void logWithdrawalClick() {
        boolean alreadyClicked = Storage.load(Config.WITHDRAWAL_CLICKED_ONCE, false);
        if (!alreadyClicked) {
            Logger.getInstance().event(BonusEvent.FIRST_CLICK_WITHDRAWAL);
            Storage.save(Config.WITHDRAWAL_CLICKED_ONCE, true);
        }
    }

    /**
     * Writes a new Profile built from the current one with its phone set to the entered account.
     * doWithdrawal runs only after the server accepts it, and it shows progress again.
     */
    void onPhoneConfirmed() {
        getViewState().showProgress();
        Profile copy = new Profile(profile);
        copy.setPhone(account);
        api.writeProfile(new UserRequest(copy))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userWrapper -> doWithdrawal(), throwable -> {
                    getViewState().hideProgress();
                    Logger.getInstance().e(throwable);
                    getViewState().showError(throwable);
                });
    }
}
