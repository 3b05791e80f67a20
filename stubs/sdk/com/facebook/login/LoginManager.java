// Stand-in for the Facebook SDK's LoginManager (com.facebook.android:facebook-login 4.x). As in the
// SDK, logging in starts Facebook's login screen for result (request code 0xface); that screen
// always approves: the result that comes back, forwarded to the CallbackManager, gives the
// registered callback onSuccess with this device's Facebook token (made once per process), or
// onCancel when the result is not RESULT_OK.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private AccessToken accessToken;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) callback.onSuccess(new LoginResult(token()));
            else callback.onCancel();
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(loginIntent(activity, permissions), CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(loginIntent(fragment.getActivity(), permissions), CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }

    private static Intent loginIntent(Context context, Collection<String> permissions) {
        return new Intent().setClassName(context, "com.facebook.FacebookActivity")
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
    }

    private synchronized AccessToken token() {
        if (accessToken == null) accessToken = new AccessToken("EAA" + UUID.randomUUID().toString().replace("-", ""));
        return accessToken;
    }
}
