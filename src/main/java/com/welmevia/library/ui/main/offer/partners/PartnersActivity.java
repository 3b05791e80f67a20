/*
 * Hosts the partners screen: intent builds an Intent that launches this activity, and
 * createFragment gives the FragmentHolderActivity base a new PartnersFragment.
 */
package com.welmevia.library.ui.main.offer.partners;

import android.content.Context;
import android.content.Intent;

import com.welmevia.library.ui.skeleton.FragmentHolderActivity;

public class PartnersActivity extends FragmentHolderActivity<PartnersFragment> {
    public static Intent intent(Context context) {
        return new Intent(context, PartnersActivity.class);
    }

    @Override
    protected PartnersFragment createFragment() {
        return PartnersFragment.newInstance();
    }


}
