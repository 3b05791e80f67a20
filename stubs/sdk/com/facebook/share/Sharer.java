// Stand-in for the Facebook SDK's Sharer (com.facebook.android:facebook-share 4.x): the result type
// of a share.
package com.facebook.share;

public interface Sharer {
    final class Result {
    }
}
