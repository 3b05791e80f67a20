/*
 * Hosts ExpandableFriendsFragment in a fragment-holder activity and fulfils VkActivity by
 * forwarding login requests and activity results to a VkDelegate bound to this activity.
 */
package com.welmevia.library.ui.main.friends;

import android.content.Context;
import android.content.Intent;

import com.welmevia.library.share.intents.vk.VkActivity;
import com.welmevia.library.share.intents.vk.VkDelegate;
import com.welmevia.library.ui.skeleton.FragmentHolderActivity;

import rx.Observable;

public class ExpandableFriendsActivity extends FragmentHolderActivity<ExpandableFriendsFragment> implements VkActivity {

    /**
     * Created at field initialisation with this activity, so it exists before onCreate and before
     * any result arrives.
     */
    private VkDelegate vkDelegate = new VkDelegate(this);

    public static Intent intent(Context context) {
        return new Intent(context, ExpandableFriendsActivity.class);
    }

    @Override
    protected ExpandableFriendsFragment createFragment() {
        return ExpandableFriendsFragment.newInstance();
    }

    @Override
    public Observable<Void> login() {
        return vkDelegate.login();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The delegate returns true when it consumed the result; any other result goes to the
        // superclass handling.
        if (!vkDelegate.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
