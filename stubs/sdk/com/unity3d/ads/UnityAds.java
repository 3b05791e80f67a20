// Stand-in for Unity Ads' UnityAds (com.unity3d.ads:unity-ads 2.x): initialize makes ads ready;
// show plays one to the end, through the listener's start and finish callbacks.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED
    }

    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        listener.onUnityAdsReady(gameId);
    }

    public static boolean isReady() {
        return listener != null;
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) return;
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
