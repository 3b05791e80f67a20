/*
 * Renders the withdrawal form for one Operator and forwards each user action to
 * WithdrawalCardPresenter, which drives the screen back through the WithdrawalCardView methods.
 * The operator travels in the fragment arguments and is handed to the presenter in onCreate.
 * Choosing a phone carrier goes out through another activity, and phone confirmation goes through
 * a dialog. Both answers come back through onActivityResult, keyed by the two request codes.
 * Finishing is delegated to the hosting WithdrawalCardActivity.
 */
package com.welmevia.library.ui.main.money.withdrawal.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmevia.library.Components;
import com.welmevia.library.R;
import com.welmevia.library.ui.main.money.withdrawal.Operator;
import com.welmevia.library.ui.main.money.withdrawal.PhoneOperator;
import com.welmevia.library.ui.main.money.withdrawal.phoneoperatorselector.PhoneOperatorSelectorActivity;
import com.welmevia.library.ui.skeleton.BaseFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

import ru.tinkoff.decoro.watchers.FormatWatcher;

public class WithdrawalCardFragment extends BaseFragment implements WithdrawalCardView {

    private static final String ARG_OPERATOR = "arg_operator";

    /**
     * onActivityResult branches on these codes, so the two values must stay distinct.
     */
    private static final int REQUEST_CODE_PHONE_OPERATOR_SELECTOR = 1;
    private static final int REQUEST_CODE_PHONE_CONFIRMATION_DIALOG = 2;

    /**
     * Dagger sets this field in onCreate, and the MVP binder then receives it through
     * providePresenter, so both annotations refer to the same instance.
     */
    @InjectPresenter
    @Inject
    WithdrawalCardPresenter presenter;

    // injected
    protected EditText sum;
    protected EditText accountView;
    protected TextView balance;
    protected LinearLayout containerOperator;
    protected LinearLayout containerAccount;
    protected TextView accountCaption;
    protected Button actionBtn;
    protected TextView operatorField;

    /**
     * The operator is stored as a Serializable argument, so it is restored when the system
     * recreates the fragment.
     */
    public static WithdrawalCardFragment create(Operator operator) {
        WithdrawalCardFragment fragment = new WithdrawalCardFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_OPERATOR, operator);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that presenter is already set if the base
        // class's onCreate asks for it through providePresenter.
        Components.get().inject(this);
        super.onCreate(savedInstanceState);
        // getArguments holds the operator only when the fragment was built through create(). This
        // runs on every creation, including recreation.
        presenter.setOperator((Operator) getArguments().getSerializable(ARG_OPERATOR));
    }

    @ProvidePresenter
    public WithdrawalCardPresenter providePresenter() {
        return presenter;
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_withdrawal_card, container, false);
        injectViews(view);
        return view;
    }

    private void injectViews(View view) {
        containerOperator = (LinearLayout) view.findViewById(R.id.container_operator);
        containerAccount = (LinearLayout) view.findViewById(R.id.container_account);

        accountCaption = (TextView) view.findViewById(R.id.account_caption);
        accountView = (EditText) view.findViewById(R.id.account_view);
        actionBtn = (Button) view.findViewById(R.id.action);
        operatorField = (TextView) view.findViewById(R.id.operator);
        sum = (EditText) view.findViewById(R.id.sum);
        balance = (TextView) view.findViewById(R.id.balance);
        // setRawInputType switches the keyboard to digits without changing the text
        // transformation, unlike setInputType.
        accountView.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // textChanges also emits the current text as soon as it is subscribed, so the presenter
        // receives the starting sum and account values as well as each later edit.
        RxTextView.textChanges(sum).map(CharSequence::toString).subscribe(value -> presenter.onSumChanged(value));
        RxTextView.textChanges(accountView).map(CharSequence::toString).subscribe(value -> presenter.onAccountChanged(value));
        // Tapping the carrier row only notifies the presenter. The presenter decides whether to
        // open the picker through showPhoneOperatorSelector.
        RxView.clicks(containerOperator).subscribe(v -> presenter.onOperatorClicked());
        RxView.clicks(actionBtn).subscribe(v -> presenter.onActionClicked());
    }

    @Override
    public void showBalance(String value) {
        balance.setText(value);
    }

    @Override
    public void setPhoneOperatorVisible(boolean visible) {
        // GONE also removes the row's space from the layout, not just its content.
        containerOperator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAccountCaption(@StringRes int value) {
        accountCaption.setText(value);
    }

    @Override
    public void showPhone(String phone) {
        accountView.setText(phone);
    }

    @Override
    public void showAccount(String account) {
        accountView.setText(account);
    }

    @Override
    public void setAccountMask(FormatWatcher formatWatcher) {
        // installOnAndFill attaches the mask and fills the field with it straight away. The
        // field's maximum width in ems is then set to the mask's size.
        formatWatcher.installOnAndFill(accountView);
        accountView.setMaxEms(formatWatcher.getMask().getSize());
    }

    @Override
    public void setActionEnabled(boolean enabled) {
        actionBtn.setEnabled(enabled);
    }

    @Override
    public void showPhoneOperator(int phoneOperator) {
        // Takes a string resource id, such as a PhoneOperator's getValue, which setText(int)
        // resolves.
        operatorField.setText(phoneOperator);
    }

    @Override
    public void showPhoneOperatorSelector(PhoneOperator operator) {
        // The current carrier goes into the picker's intent. The choice comes back in
        // onActivityResult under REQUEST_CODE_PHONE_OPERATOR_SELECTOR.
        startActivityForResult(PhoneOperatorSelectorActivity.intent(getContext(), operator), REQUEST_CODE_PHONE_OPERATOR_SELECTOR);
    }

    /**
     * Casts the host, so this fragment must live inside WithdrawalCardActivity.
     */
    @Override
    public void onWithdrawalCompleted() {
        ((WithdrawalCardActivity) getActivity()).onWithdrawalCompleted();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on. Backing out of the picker leaves the presenter unchanged.
        if (requestCode == REQUEST_CODE_PHONE_OPERATOR_SELECTOR) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns the chosen PhoneOperator as a Serializable extra under
                // EXTRA_DATA.
                onPhoneOperatorSelected((PhoneOperator) data.getSerializableExtra(EXTRA_DATA));
            }
        } else if (requestCode == REQUEST_CODE_PHONE_CONFIRMATION_DIALOG) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onPhoneConfirmed();
            }
        } else {
            // Request codes other than these two go to the base implementation.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onPhoneOperatorSelected(PhoneOperator phoneOperator) {
        presenter.setPhoneOperator(phoneOperator);
    }

    @Override
    public void askForPhoneConfirmation() {
        DialogFragment dialogFragment = new PhoneConfirmationDialogFragment();
        // Making this fragment the target, with the dialog's request code, is what lets the
        // dialog's OK button reach onActivityResult here.
        dialogFragment.setTargetFragment(this, REQUEST_CODE_PHONE_CONFIRMATION_DIALOG);
        dialogFragment.show(getFragmentManager(), PhoneConfirmationDialogFragment.TAG);
    }
}
