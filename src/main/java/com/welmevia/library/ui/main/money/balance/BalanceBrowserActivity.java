/*
 * Hosts the balance screen by supplying a BalanceBrowserFragment to the shared fragment-holder
 * activity.
 */
package com.welmevia.library.ui.main.money.balance;

import android.content.Context;
import android.content.Intent;

import com.welmevia.library.ui.skeleton.FragmentHolderActivity;

public class BalanceBrowserActivity extends FragmentHolderActivity<BalanceBrowserFragment> {

    /**
     * Builds an explicit intent for callers that need to open the balance screen.
     */
    public static Intent intent(final Context context) {
        return new Intent(context, BalanceBrowserActivity.class);
    }

    @Override
    protected BalanceBrowserFragment createFragment() {
        return BalanceBrowserFragment.newInstance();
    }
}
