// Stand-in for the Supersonic mediation SDK's Supersonic (com.supersonic:mediationsdk): after
// initOfferwall, showOfferwall opens Supersonic's offer wall screen on the resumed activity.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.content.Intent;

public class Supersonic {
    private Activity activity;
    private boolean offerwallReady;

    Supersonic() {
    }

    public void onResume(Activity activity) {
        this.activity = activity;
    }

    public void onPause(Activity activity) {
        this.activity = null;
    }

    public void initOfferwall(Activity activity, String appKey, String userId) {
        this.activity = activity;
        offerwallReady = true;
    }

    public void showOfferwall() {
        if (offerwallReady && activity != null)
            activity.startActivity(new Intent().setClassName(activity, "com.supersonicads.sdk.controller.ControllerActivity"));
    }
}
