// Stand-in for the VK SDK's VKAccessToken (com.vk:androidsdk 1.6): the signed-in user's token.
package com.vk.sdk;

public class VKAccessToken {
    private static VKAccessToken current;

    public final String accessToken;
    public final String userId;

    VKAccessToken(String accessToken, String userId) {
        this.accessToken = accessToken;
        this.userId = userId;
    }

    public static synchronized VKAccessToken currentToken() {
        return current;
    }

    static synchronized void setCurrentToken(VKAccessToken token) {
        current = token;
    }
}
