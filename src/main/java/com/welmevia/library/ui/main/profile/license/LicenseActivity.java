/*
 * Hosts the license screen: the base holder activity gets a fresh LicenseFragment from
 * createFragment, and intent builds the explicit Intent that opens this activity.
 */
package com.welmevia.library.ui.main.profile.license;

import android.content.Context;
import android.content.Intent;

import com.welmevia.library.ui.skeleton.FragmentHolderActivity;

public class LicenseActivity extends FragmentHolderActivity<LicenseFragment> {

    public static Intent intent(Context context) {
        return new Intent(context, LicenseActivity.class);
    }

    @Override
    protected LicenseFragment createFragment() {
        return LicenseFragment.newInstance();
    }
}
