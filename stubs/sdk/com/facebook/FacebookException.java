// Stand-in for the Facebook SDK's FacebookException (com.facebook.android:facebook-core 4.x).
package com.facebook;

public class FacebookException extends RuntimeException {
}
