/*
 * Subclasses the Wix notifications class c_2 and passes every collaborator to the superclass
 * unchanged. It overrides a(Bundle) to return CustomPushNotificationProps, so the props built for
 * each notification come from that class.
 */
package com.welmevia.library.notifications;

import android.content.Context;
import android.os.Bundle;

import com.wix.reactnativenotifications.core.e_2;
import com.wix.reactnativenotifications.core.notification.c_2;
import com.wix.reactnativenotifications.core.notification.d_2;

public class CustomPushNotification extends c_2 {
    public CustomPushNotification(
        Context context,
        Bundle bundle,
        com.wix.reactnativenotifications.core.b_2 lifecycle,
        com.wix.reactnativenotifications.core.a_2 channelRegistrar,
        e_2 notificationManager
    ) {
        super(context, bundle, lifecycle, channelRegistrar, notificationManager);
    }

    @Override
    protected d_2 a(Bundle bundle) {
        return new CustomPushNotificationProps(bundle);
    }
}
