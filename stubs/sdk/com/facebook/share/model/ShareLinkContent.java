// Stand-in for the Facebook SDK's ShareLinkContent (com.facebook.android:facebook-share 4.x): a link
// to share, with its description.
package com.facebook.share.model;

import android.net.Uri;

/**
 * The Builder holds the link and description until build copies both into a new immutable
 * instance.
 */
public final class ShareLinkContent {
    private final Uri contentUrl;
    private final String contentDescription;

    private ShareLinkContent(Builder builder) {
        contentUrl = builder.contentUrl;
        contentDescription = builder.contentDescription;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public static final class Builder {
        private Uri contentUrl;
        private String contentDescription;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setContentDescription(String contentDescription) {
            this.contentDescription = contentDescription;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
