// Stand-in for Twitter Kit's TweetComposer (com.twitter.sdk.android:tweet-composer 3.x): show()
// opens the tweet composer as the kit's web intent, https://twitter.com/intent/tweet?text=..&url=..
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URL;

public class TweetComposer {
    public static class Builder {
        private final Context context;
        private String text;
        private URL url;

        public Builder(Context context) {
            if (context == null) throw new IllegalArgumentException("Context must not be null.");
            this.context = context;
        }

        public Builder text(String text) {
            if (text == null) throw new IllegalArgumentException("text must not be null.");
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            if (url == null) throw new IllegalArgumentException("url must not be null.");
            this.url = url;
            return this;
        }

        /**
         * The kit's show tries the installed Twitter app's share intent first and uses this web
         * intent only as a fallback; this stub always opens the web intent.
         */
        public void show() {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text="
                    + Uri.encode(text == null ? "" : text) + "&url=" + Uri.encode(url == null ? "" : url.toString()))));
        }
    }
}
