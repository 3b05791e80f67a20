/*
 * Hosts the phone confirmation screen in the shared fragment-holder activity; its fragment calls
 * confirmed once the server accepts the code, which ends the screen with a result.
 */
package com.welmevia.library.ui.main.profile.phoneconfirmation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welmevia.library.ui.skeleton.FragmentHolderActivity;

public class PhoneConfirmationActivity extends FragmentHolderActivity<PhoneConfirmationFragment> {

    public static Intent intent(Context context) {
        return new Intent(context, PhoneConfirmationActivity.class);
    }

    @Override
    protected PhoneConfirmationFragment createFragment() {
        return PhoneConfirmationFragment.newInstance();
    }

    /**
     * Called by PhoneConfirmationFragment after a successful request; setResult runs before finish
     * so the launching screen receives RESULT_OK.
     */
    public void confirmed() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
