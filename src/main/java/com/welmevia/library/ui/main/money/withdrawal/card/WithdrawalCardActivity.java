/*
 * Hosts a WithdrawalCardFragment for one Operator passed in the launch intent, and the same extra
 * drives both the fragment's arguments and the action bar title. The fragment calls
 * onWithdrawalCompleted to close the screen with RESULT_OK for the caller.
 */
package com.welmevia.library.ui.main.money.withdrawal.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welmevia.library.ui.main.money.withdrawal.Operator;
import com.welmevia.library.ui.skeleton.FragmentHolderActivity;

public class WithdrawalCardActivity extends FragmentHolderActivity<WithdrawalCardFragment> {

    private static final String EXTRA_OPERATOR = "operator";

    @NonNull
    public static Intent intent(@NonNull Context context, Operator operator) {
        return new Intent(context, WithdrawalCardActivity.class)
                .putExtra(EXTRA_OPERATOR, operator);
    }

    @Override
    protected WithdrawalCardFragment createFragment() {
        // Reads back the Operator that intent() stored. Without that extra the fragment receives a
        // null operator.
        return WithdrawalCardFragment.create((Operator) getIntent().getSerializableExtra(EXTRA_OPERATOR));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            // getValue is a string resource id, so setTitle(int) resolves it to the title text.
            // The extra must be present, because getValue is called on the cast result.
            getSupportActionBar().setTitle(((Operator) getIntent()
                    .getSerializableExtra(EXTRA_OPERATOR)).getValue());
        }
    }

    public void onWithdrawalCompleted() {
        setResult(RESULT_OK);
        finish();
    }
}
