/*
 * Opens the Twitter tweet composer, prefilled with a title and a URL, and emits PROCESSING because
 * the outcome of the tweet is not reported.
 */
package com.welmevia.library.share.intents;

import android.app.Activity;

import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import io.github.pelderen.logger.Logger;

import java.net.MalformedURLException;
import java.net.URL;

import rx.Observable;

public class TwitterShareIntent implements ShareIntent {

    private String text;
    private URL url;

    private TweetComposer.Builder builder;

    public TwitterShareIntent setContentTitle(String contentTitle) {
        this.text = contentTitle;

        return this;
    }

    public TwitterShareIntent setContentUrl(String url) {
        try {
            this.url = new URL(url);
        } catch (MalformedURLException e) {
            Logger.getInstance().e("Twitter sharing", "incorrect url", e);
        }

        return this;
    }

    @Override
    public Observable<Result> run(Activity activity) {
        return Observable.fromCallable(() -> {
            // A new builder is made on each run, so the title and URL are read when the observable
            // is subscribed to.
            builder = new TweetComposer.Builder(activity)
                    .text(text)
                    .url(url);

            builder.show();

            return Result.PROCESSING;
        });
    }
}
