// Stand-in for the NativeX SDK's OnAdEventV2 (com.nativex:monetization-sdk).
package com.nativex.monetization.listeners;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.mraid.AdInfo;

public interface OnAdEventV2 {
    void onEvent(AdEvent event, AdInfo adInfo, String message);
}
