// Stand-in for the NativeX SDK's MonetizationManager (com.nativex:monetization-sdk): a session,
// then ads that fetch at once and are used up by showing them.
package com.nativex.monetization;

import android.app.Activity;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class MonetizationManager {
    private static String sessionId;
    private static final Set<String> readyPlacements = new HashSet<>();

    public static void createSession(Activity activity, String appId, String userId, SessionListener listener) {
        sessionId = UUID.randomUUID().toString();
        if (listener != null) listener.createSessionCompleted(true, true, sessionId);
    }

    public static boolean isAdReady(String placement) {
        return readyPlacements.contains(placement);
    }

    /** Without a session nothing is fetched and the fetch ends with ERROR. */
    public static void fetchAd(Activity activity, String placement, OnAdEventV2 listener) {
        if (sessionId == null) {
            listener.onEvent(AdEvent.ERROR, new AdInfo(), "No session");
            return;
        }
        readyPlacements.add(placement);
        listener.onEvent(AdEvent.FETCHED, new AdInfo(), "");
    }

    public static void showReadyAd(Activity activity, String placement, OnAdEventV2 listener) {
        if (readyPlacements.remove(placement))
            listener.onEvent(AdEvent.DISPLAYED, new AdInfo(), "");
    }
}
