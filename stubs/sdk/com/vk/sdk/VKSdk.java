// Stand-in for the VK SDK's VKSdk (com.vk:androidsdk 1.6). As in the SDK, login starts VK's
// authorization screen for result (request code 10485); that screen always approves: the result
// handed to onActivityResult signs in this device's VK user (token and user id made once per
// process) and gives the callback the token, or VKError.VK_CANCELED when it is not RESULT_OK.
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;

import com.vk.sdk.api.VKError;

import java.util.Random;
import java.util.UUID;

public class VKSdk {
    private static final int AUTHORIZATION_REQUEST_CODE = 10485;

    public static boolean isLoggedIn() {
        return VKAccessToken.currentToken() != null;
    }

    public static void login(Activity activity, String... scope) {
        activity.startActivityForResult(new Intent().setClassName(activity, "com.vk.sdk.VKServiceActivity")
                .putExtra("scope", scope), AUTHORIZATION_REQUEST_CODE);
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> callback) {
        if (requestCode != AUTHORIZATION_REQUEST_CODE) return false;
        if (resultCode == Activity.RESULT_OK) {
            if (!isLoggedIn())
                VKAccessToken.setCurrentToken(new VKAccessToken(UUID.randomUUID().toString().replace("-", ""),
                        String.valueOf(1 + new Random().nextInt(Integer.MAX_VALUE - 1))));
            callback.onResult(VKAccessToken.currentToken());
        } else {
            callback.onError(new VKError(VKError.VK_CANCELED));
        }
        return true;
    }
}
