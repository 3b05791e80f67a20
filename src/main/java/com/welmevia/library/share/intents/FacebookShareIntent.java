/*
 * Builds a Facebook link share from a URL and a description, then opens the Facebook share dialog
 * on the given activity when the returned observable is subscribed to.
 */
package com.welmevia.library.share.intents;

import android.app.Activity;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import rx.Observable;

public class FacebookShareIntent implements ShareIntent {

    private ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
    private ShareDialog shareDialog;

    public FacebookShareIntent setContentUrl(String url) {
        // A null URL leaves the content URL unset.
        if (url != null) builder.setContentUrl(Uri.parse(url));
        return this;
    }

    public FacebookShareIntent setContentDescription(String contentDescription) {
        builder.setContentDescription(contentDescription);
        return this;
    }

    @Override
    public Observable<Result> run(Activity activity) {
        return Observable.fromCallable(() -> {
            if (builder == null) return Result.FAILED;
            else {
                shareDialog = new ShareDialog(activity);
                CallbackManager callbackManager = CallbackManager.Factory.create();
                // The callback passed is null, so the result of the share is never reported back,
                // and run emits PROCESSING rather than SUCCESS.
                shareDialog.registerCallback(callbackManager, null);
                // If the dialog cannot show link content, FAILED is emitted and nothing is
                // displayed.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    shareDialog.show(builder.build());
                    return Result.PROCESSING;
                } else return Result.FAILED;
            }
        });
    }

}
