/*
 * Hosts the phone-operator picker fragment. The caller launches it through intent with the
 * currently chosen operator, and createFragment hands that operator to the fragment as its
 * default. When the fragment reports a pick, the activity returns it with RESULT_OK and closes.
 */
package com.welmevia.library.ui.main.money.withdrawal.phoneoperatorselector;

import android.content.Context;
import android.content.Intent;

import com.welmevia.library.ui.main.money.withdrawal.PhoneOperator;
import com.welmevia.library.ui.skeleton.FragmentHolderActivity;

public class PhoneOperatorSelectorActivity extends FragmentHolderActivity<PhoneOperatorSelectorFragment> {

    private static final String EXTRA_OPERATOR = "extra_operator";

    public static Intent intent(Context context, PhoneOperator operator) {
        return new Intent(context, PhoneOperatorSelectorActivity.class)
                .putExtra(EXTRA_OPERATOR, operator);
    }

    @Override
    protected PhoneOperatorSelectorFragment createFragment() {
        return PhoneOperatorSelectorFragment.create((PhoneOperator) getIntent().getSerializableExtra(EXTRA_OPERATOR));
    }

    public void onOperatorSelected(PhoneOperator operator) {
        // The operator goes back under EXTRA_DATA, so the caller must read that key, not
        // EXTRA_OPERATOR.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_DATA, operator));
        finish();
    }
}
