// Stand-in for the Vungle SDK's VunglePub (com.vungle:publisher-sdk-android 5.x): init makes an ad
// playable; playAd plays it to the end, through the listeners' start, view and end callbacks.
package com.vungle.publisher;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    private static final int VIDEO_LENGTH_MS = 30000;

    private final List<EventListener> listeners = new ArrayList<>();
    private boolean playable;

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Activity activity, String appId) {
        playable = true;
    }

    /** Replaces the listeners set before. */
    public void setEventListeners(EventListener... eventListeners) {
        listeners.clear();
        listeners.addAll(Arrays.asList(eventListeners));
        for (EventListener listener : eventListeners) listener.onAdPlayableChanged(playable);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public boolean isAdPlayable() {
        return playable;
    }

    public void playAd(AdConfig config) {
        if (!playable) {
            for (EventListener listener : listeners) listener.onAdUnavailable("No ad is playable");
            return;
        }
        for (EventListener listener : listeners) listener.onAdStart();
        for (EventListener listener : listeners) listener.onVideoView(true, VIDEO_LENGTH_MS, VIDEO_LENGTH_MS);
        for (EventListener listener : listeners) listener.onAdEnd(true, false);
    }
}
