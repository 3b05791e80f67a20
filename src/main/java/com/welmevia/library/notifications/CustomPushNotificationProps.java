/*
 * Overrides b to read the bundle's "alert" string and c to return the fixed text "Rewardo".
 */
package com.welmevia.library.notifications;

import android.os.Bundle;

import com.wix.reactnativenotifications.core.notification.d_2;

public class CustomPushNotificationProps extends d_2 {
    public CustomPushNotificationProps(Bundle bundle) {
        super(bundle);
    }

    @Override public String b() {
        return a.getString("alert");
    }

    @Override public String c() {
        return "Rewardo";
    }
}
