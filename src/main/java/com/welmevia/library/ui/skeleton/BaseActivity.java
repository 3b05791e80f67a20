/*
 * Base activity that finishes itself when an ACTION_LOGOUT broadcast arrives, so open screens
 * derived from it close together.
 */
package com.welmevia.library.ui.skeleton;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.welmevia.library.ui.skeleton.mvp.MvpAppCompatActivity;

public abstract class BaseActivity extends MvpAppCompatActivity {

    public static final String  ACTION_LOGOUT   = "action_logout";
    public static final String  EXTRA_DATA      = "extra_data";

    /**
     * The intent's contents are ignored; any broadcast matching the filter finishes the activity.
     */
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy, so screens lower in the back stack also finish
        // on logout.
        registerReceiver(logoutReceiver, new IntentFilter(ACTION_LOGOUT));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(logoutReceiver);
        super.onDestroy();
    }

}
