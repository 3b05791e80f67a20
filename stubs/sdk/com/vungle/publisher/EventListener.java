// Stand-in for the Vungle SDK's EventListener (com.vungle:publisher-sdk-android 5.x).
package com.vungle.publisher;

public interface EventListener {
    void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked);

    void onAdStart();

    void onAdUnavailable(String reason);

    void onAdPlayableChanged(boolean isAdPlayable);

    void onVideoView(boolean wasShownFully, int showTime, int fullTime);
}
