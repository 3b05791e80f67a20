/*
 * Hosts the withdrawal-method fragment with no extras. When the fragment reports a finished
 * withdrawal through complete, it returns RESULT_OK with no data to its caller and closes.
 */
package com.welmevia.library.ui.main.money.withdrawal.withdrawaloperatorselector;

import android.content.Context;
import android.content.Intent;

import com.welmevia.library.ui.skeleton.FragmentHolderActivity;

public class WithdrawalOperatorSelectorActivity extends FragmentHolderActivity<WithdrawalOperatorSelectorFragment> {

    public static Intent intent(Context context) {
        return new Intent(context, WithdrawalOperatorSelectorActivity.class);
    }

    @Override
    protected WithdrawalOperatorSelectorFragment createFragment() {
        return WithdrawalOperatorSelectorFragment.newInstance();
    }

    public void complete() {
        setResult(RESULT_OK);
        finish();
    }
}
