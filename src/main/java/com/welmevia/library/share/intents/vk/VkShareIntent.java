/*
 * Shares a bundled asset image with a text message to the user's VK wall. run() needs the activity
 * to implement VkActivity and waits for its first login signal. post() then uploads the image as a
 * wall photo and, if the upload returns photos, posts the first one to the wall with
 * contentDescription. Upload and post failures emit FAILED and complete instead of calling
 * onError, but a failed login still reaches the subscriber as an error.
 */
package com.welmevia.library.share.intents.vk;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welmevia.library.share.intents.ShareIntent;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;
import com.vk.sdk.api.model.VKAttachments;
import com.vk.sdk.api.model.VKPhotoArray;
import com.vk.sdk.api.photo.VKImageParameters;
import com.vk.sdk.api.photo.VKUploadImage;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.collections.CollectionUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class VkShareIntent implements ShareIntent {

    private static final int ERROR_CODE_USER_REVOKE_ACCESS = 5;
    /**
     * Becomes the post's message; it is read when the upload finishes, so a value set before then
     * is used, and it is null if never set.
     */
    private String contentDescription;

    @Override
    public Observable<Result> run(Activity activity) {
        // An activity that doesn't implement VkActivity gets one FAILED and no login; take(1)
        // keeps only the first login signal, so each run makes at most one post.
        return activity instanceof VkActivity ?
                ((VkActivity) activity)
                        .login()
                        .take(1)
                        .flatMap(new Func1<Void, Observable<Result>>() {
                            @Override
                            public Observable<Result> call(Void v) {
                                // The token is read only after login has signalled; post() uses
                                // owner id "0" if it is null.
                                return post(VKAccessToken.currentToken(), activity);
                            }
                        }) :
                Observable.just(Result.FAILED);
    }

    private Observable<Result> post(VKAccessToken access, Activity activity) {
        return Observable.create(new Observable.OnSubscribe<Result>() {
            @Override
            public void call(final Subscriber<? super Result> subscriber) {

                // Last step of the chain: it reports SUCCESS once the wall post request completes.
                VKRequest.VKRequestListener uploadPost = new VKRequest.VKRequestListener() {
                    @Override
                    public void onComplete(VKResponse response) {
                        super.onComplete(response);
                        subscriber.onNext(Result.SUCCESS);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void attemptFailed(VKRequest request, int attemptNumber,
                                              int totalAttempts) {
                        super.attemptFailed(request, attemptNumber, totalAttempts);
                        // Only the last attempt fails the share; the SDK retries the earlier ones.
                        if (attemptNumber >= totalAttempts) {
                            subscriber.onNext(Result.FAILED);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(VKError error) {
                        super.onError(error);
                        if (error != null && error.apiError != null && error.apiError.errorCode ==
                                ERROR_CODE_USER_REVOKE_ACCESS) {
                        }
                        // Every error ends the share as FAILED, whatever its code.
                        subscriber.onNext(Result.FAILED);
                        subscriber.onCompleted();
                    }
                };

                // First step of the chain: it handles the photo upload result and starts the wall
                // post when the upload succeeds.
                VKRequest.VKRequestListener uploadPhoto = new VKRequest.VKRequestListener() {
                    @Override
                    public void onComplete(VKResponse response) {
                        super.onComplete(response);
                        // A post is made only when the upload returns a non-empty photo array, and
                        // only its first photo is attached; any other answer fails the share.
                        if (response.parsedModel instanceof VKPhotoArray && CollectionUtils
                                .isNotEmpty((VKPhotoArray) response.parsedModel)) {
                            // owner_id is the logged-in user's id, and the attachment points to
                            // the photo that was just uploaded.
                            VKApi.wall().post(VKParameters.from("owner_id", access != null ? access.userId : "0",
                                    "message", contentDescription,
                                    "attachments",
                                    new VKAttachments(((VKPhotoArray) response.parsedModel).get(0))))
                                    .executeWithListener(uploadPost);
                        } else {
                            subscriber.onNext(Result.FAILED);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void attemptFailed(VKRequest request, int attemptNumber,
                                              int totalAttempts) {
                        super.attemptFailed(request, attemptNumber, totalAttempts);
                        // Only the last attempt fails the share; the SDK retries the earlier ones.
                        if (attemptNumber >= totalAttempts) {
                            subscriber.onNext(Result.FAILED);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(VKError error) {
                        super.onError(error);
                        subscriber.onNext(Result.FAILED);
                        subscriber.onCompleted();
                    }
                };

                // This runs inside OnSubscribe, so nothing is uploaded until the Observable is
                // subscribed, and each new subscription uploads and posts again.
                VKApi.uploadWallPhotoRequest(new VKUploadImage(getBitmapFromAsset(activity,
                        "instagram_share_image.jpg"),
                        VKImageParameters.jpgImage(1f)), 0, 0).executeWithListener(uploadPhoto);

            }
        });
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public VkShareIntent setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    /**
     * Returns null if the asset can't be opened, because the IOException is caught here, or if
     * decodeStream can't decode its data.
     */
    public static Bitmap getBitmapFromAsset(Context context, String filePath) {
        AssetManager assetManager = context.getAssets();

        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(filePath);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
        }

        return bitmap;
    }
}
