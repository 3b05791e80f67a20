// Stand-in for the NativeX SDK's SessionListener (com.nativex:monetization-sdk).
package com.nativex.monetization.listeners;

public interface SessionListener {
    void createSessionCompleted(boolean success, boolean isOfferWallEnabled, String sessionId);
}
