package com.welmevia.library.ui.main.profile.settings;

import android.content.Context;
import android.content.Intent;

import com.welmevia.library.ui.skeleton.FragmentHolderActivity;

/**
 * Screen that only hosts a SettingsFragment; it takes no arguments.
 */
public class SettingsActivity extends FragmentHolderActivity<SettingsFragment> {

    public static Intent intent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected SettingsFragment createFragment() {
        // The fragment takes no arguments, so a plain instance is enough.
        return SettingsFragment.newInstance();
    }

    @Override
    public void onBackPressed() {
        // Back and the up arrow both leave here; the fragment then saves the settings.
        super.onBackPressed();
        fragment.onBackPressed();
    }
}
