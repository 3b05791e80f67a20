// Stand-in for the NativeX SDK's AdEvent (com.nativex:monetization-sdk).
package com.nativex.monetization.enums;

public enum AdEvent {
    FETCHED,
    NO_AD,
    ERROR,
    DISPLAYED
}
