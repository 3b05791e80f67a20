/*
 * Hosts a ProfileBrowserFragment in the shared fragment-holder activity. Callers start it with the
 * Intent built by intent(), and createFragment returns a new fragment instance.
 */
package com.welmevia.library.ui.main.profile.browser;

import android.content.Context;
import android.content.Intent;

import com.welmevia.library.ui.skeleton.FragmentHolderActivity;

public class ProfileBrowserActivity extends FragmentHolderActivity<ProfileBrowserFragment> {

    public static Intent intent(Context context) {
        return new Intent(context, ProfileBrowserActivity.class);
    }

    @Override
    protected ProfileBrowserFragment createFragment() {
        return ProfileBrowserFragment.newInstance();
    }
}
