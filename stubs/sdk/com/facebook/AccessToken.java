// Stand-in for the Facebook SDK's AccessToken (com.facebook.android:facebook-core 4.x).
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
