/*
 * Offers four withdrawal methods (Webmoney, Qiwi, phone and Yandex) as tiles kept at equal height.
 * A click starts WithdrawalCardActivity for the matching Operator and waits for its result under
 * REQUEST_CODE_WITHDRAWAL. When that result comes back as RESULT_OK, the fragment calls complete
 * on its host WithdrawalOperatorSelectorActivity, so the whole flow closes. Any other outcome
 * leaves the user on this list to choose again.
 */
package com.welmevia.library.ui.main.money.withdrawal.withdrawaloperatorselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welmevia.library.R;
import com.welmevia.library.ui.main.money.withdrawal.Operator;
import com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardActivity;
import com.welmevia.library.ui.skeleton.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

public class WithdrawalOperatorSelectorFragment extends BaseFragment {

    /**
     * The only request code this fragment starts; onActivityResult passes every other code to the
     * superclass.
     */
    private static final int REQUEST_CODE_WITHDRAWAL = 1;

    private LinearLayout containerWebmoney, containerQiwi, containerMobile, containerYandex;

    public static WithdrawalOperatorSelectorFragment newInstance() {
        return new WithdrawalOperatorSelectorFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_withdrawal_operators, container, false);
        injectViews(view);
        return view;
    }

    private void injectViews(View view) {
        containerWebmoney = (LinearLayout) view.findViewById(R.id.webmoney);
        containerQiwi = (LinearLayout) view.findViewById(R.id.qiwi);
        containerMobile = (LinearLayout) view.findViewById(R.id.phone);
        containerYandex = (LinearLayout) view.findViewById(R.id.yandex);

        // keep the other containers as tall as the Qiwi one
        RxView.globalLayouts(containerQiwi).subscribe(v -> {
            // This runs on every global layout pass, so the three heights follow Qiwi's whenever
            // its height changes; an unchanged height asks for no new layout (that would loop).
            int targetHeight = containerQiwi.getHeight();
            // Webmoney's height stands for all three tiles because they are always set together.
            // For example, if Qiwi is 240 px and Webmoney is already 240, the listener returns
            // without calling requestLayout.
            if (containerWebmoney.getLayoutParams().height == targetHeight) return;
            containerWebmoney.getLayoutParams().height = targetHeight;
            containerWebmoney.requestLayout();
            containerMobile.getLayoutParams().height = targetHeight;
            containerMobile.requestLayout();
            containerYandex.getLayoutParams().height = targetHeight;
            containerYandex.requestLayout();
        });

        RxView.clicks(containerWebmoney).subscribe(v -> selectOperator(Operator.WEBMONEY));
        RxView.clicks(containerQiwi).subscribe(v -> selectOperator(Operator.QIWI));
        RxView.clicks(containerMobile).subscribe(v -> selectOperator(Operator.PHONE));
        RxView.clicks(containerYandex).subscribe(v -> selectOperator(Operator.YANDEX));
    }

    private void selectOperator(Operator operator) {
        // The fragment's own startActivityForResult is used so that the result is delivered to
        // this fragment's onActivityResult.
        startActivityForResult(WithdrawalCardActivity.intent(getContext(), operator), REQUEST_CODE_WITHDRAWAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_WITHDRAWAL:
                // A result such as RESULT_CANCELED from backing out of the card screen does
                // nothing and keeps this list open.
                if (resultCode == Activity.RESULT_OK) {
                    ((WithdrawalOperatorSelectorActivity) getActivity()).complete();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
