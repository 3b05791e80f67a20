// Stand-in for the Vungle SDK's AdConfig (com.vungle:publisher-sdk-android 5.x).
package com.vungle.publisher;

public class AdConfig {
    boolean incentivized;
    String incentivizedUserId;

    public void setIncentivized(boolean incentivized) {
        this.incentivized = incentivized;
    }

    public void setIncentivizedUserId(String incentivizedUserId) {
        this.incentivizedUserId = incentivizedUserId;
    }
}
