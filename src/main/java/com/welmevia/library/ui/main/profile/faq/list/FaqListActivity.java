/*
 * Hosts the FAQ list screen. The holder superclass gets its fragment from createFragment, and
 * intent builds the explicit intent that launches this activity.
 */
package com.welmevia.library.ui.main.profile.faq.list;

import android.content.Context;
import android.content.Intent;

import com.welmevia.library.ui.skeleton.FragmentHolderActivity;

public class FaqListActivity extends FragmentHolderActivity<FaqListFragment> {

    @Override
    protected FaqListFragment createFragment() {
        return FaqListFragment.newInstance();
    }

    public static Intent intent(Context context) {
        return new Intent(context, FaqListActivity.class);
    }
}
