// Stand-in for the NativeX SDK's AdInfo (com.nativex:monetization-sdk): the ad an event is about.
package com.nativex.monetization.mraid;

public class AdInfo {
}
