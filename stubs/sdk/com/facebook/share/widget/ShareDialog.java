// Stand-in for the Facebook SDK's ShareDialog (com.facebook.android:facebook-share 4.x): links can
// always be shared (the SDK's web fallback); show starts Facebook's share screen for result
// (request code 0xface + 1), whose result, forwarded to the CallbackManager, completes the share:
// onSuccess on RESULT_OK, else onCancel.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<?> contentType) {
        return contentType == ShareLinkContent.class;
    }

    /** A null callback, as the SDK allows, leaves the result unheard. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        if (callback == null) return;
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.SHARE_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) callback.onSuccess(new Sharer.Result());
            else callback.onCancel();
            return true;
        });
    }

    public void show(ShareLinkContent content) {
        activity.startActivityForResult(new Intent().setClassName(activity, "com.facebook.FacebookActivity")
                .putExtra("url", String.valueOf(content.getContentUrl()))
                .putExtra("description", content.getContentDescription()), CallbackManagerImpl.SHARE_REQUEST_CODE);
    }
}
