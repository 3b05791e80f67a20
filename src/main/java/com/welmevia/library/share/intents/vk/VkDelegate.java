/*
 * Turns the VK SDK login flow into an Rx Observable for one activity. On subscription, login()
 * signals its subject at once if a session exists, and otherwise starts the SDK login screen. The
 * host activity must pass its onActivityResult to this delegate so the SDK callback can signal or
 * fail that same subject. The two methods share only the subject field, so a result that arrives
 * before any login() call is ignored.
 */
package com.welmevia.library.share.intents.vk;

import android.app.Activity;
import android.content.Intent;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public class VkDelegate implements VkActivity {

    /**
     * A weak reference, so the delegate does not keep the activity alive; if the activity has been
     * collected, get() returns null and that null is passed to VKSdk.login.
     */
    private WeakReference<Activity> activityWeakReference;
    private Subject<Void, Void> vkLoginSubject;

    public VkDelegate(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public Observable<Void> login() {
        // Each call replaces the subject, so onActivityResult only reaches the most recent
        // login(); being a BehaviorSubject, it replays a signal that was sent before the
        // subscription below.
        vkLoginSubject = BehaviorSubject.create();
        return Observable.create(subscriber -> {
            // The subscriber gets one value, then completion, or the error of a failed login.
            vkLoginSubject.subscribe(v -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(v);
                    subscriber.onCompleted();
                }
            }, subscriber::onError);
            if (VKSdk.isLoggedIn()) {
                vkLoginSubject.onNext(null);
            }
            else {
                VKSdk
                        .login(activityWeakReference.get(), SCOPE);
            }
        });
    }

    /**
     * Returns whether VKSdk handled this result. A successful login signals the pending login(),
     * a cancelled or failed one ends it with an error.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return VKSdk
                .onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
                    @Override
                    public void onResult(VKAccessToken res) {
                        if (vkLoginSubject != null) {
                            vkLoginSubject.onNext(null);
                        }
                    }

                    @Override
                    public void onError(VKError error) {
                        if (vkLoginSubject != null) {
                            vkLoginSubject.onError(new RuntimeException(String.valueOf(error)));
                        }
                    }
                });
    }
}
